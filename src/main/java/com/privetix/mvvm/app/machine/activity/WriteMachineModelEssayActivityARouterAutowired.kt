/*
 * Copies route extras into WriteMachineModelEssayActivity: ARouter calls inject with the activity,
 * which is then read from its launching intent.
 */
package com.privetix.mvvm.app.machine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WriteMachineModelEssayActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * Copies the "content" extra into the activity; a missing extra keeps the field's value.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // Passing any other kind of object throws ClassCastException here.
        val substitute = target as WriteMachineModelEssayActivity
        // getStringExtra gives null for an absent key, which falls back to the current field
        // value.
        substitute.content = substitute.intent.getStringExtra("content") ?: substitute.content
    }
}
