package com.privetix.lgwietls.kaoya.note

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Looked up by ARouter through its class name; copies the "flag" extra into the activity.
class `TopicListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any?) {
        serializationService = ARouter.getInstance().navigation(
                SerializationService::class.java
        )
        // This throws ClassCastException if it is given anything other than a TopicListActivity.
        val substitute = `object` as TopicListActivity
        // A missing extra leaves flag null here.
        substitute.flag = substitute.intent.getStringExtra("flag")
    }
}
