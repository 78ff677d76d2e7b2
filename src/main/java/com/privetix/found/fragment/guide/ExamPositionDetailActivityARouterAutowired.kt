package com.privetix.found.fragment.guide

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Looked up by ARouter through its class name; copies the "id" extra (the city) into the activity.
class `ExamPositionDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ExamPositionDetailActivity
        // A missing extra keeps the current id, which is empty by default.
        substitute.id = substitute.intent.getStringExtra("id") ?: substitute.id
    }
}
