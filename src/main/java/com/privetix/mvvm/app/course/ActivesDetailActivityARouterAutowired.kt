package com.privetix.mvvm.app.course

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Copies the routed extra "id" into the activity; a missing extra keeps the current value.
 */
class `ActivesDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ActivesDetailActivity
        substitute.id = substitute.intent.getStringExtra("id") ?: substitute.id
    }
}
