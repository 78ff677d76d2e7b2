package com.privetix.usrcenter.mycourse

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the name "<activity>$$ARouter$$Autowired"
class `VideoPlayActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = target as VideoPlayActivity
        // A missing extra becomes "", so no field is ever null.
        substitute.sdk = substitute.getIntent().getStringExtra("sdk") ?: ""
        substitute.id = substitute.getIntent().getStringExtra("id") ?: ""
        substitute.courseTitle = substitute.getIntent().getStringExtra("title") ?: ""
    }
}
