/*
 * Copies intent extras into SpokenActivity's router-annotated fields when ARouter injects it. The
 * "flag" extra feeds isCheck, and type and isCheck keep their current values when their extras are
 * absent.
 */
package com.privetix.lgwietls.activity.study.spoken

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SpokenActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SpokenActivity

        // id and title become null when their extras are missing.
        substitute.id = substitute.intent.getStringExtra("id")
        substitute.title = substitute.intent.getStringExtra("title")
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
        substitute.isCheck = substitute.intent.getBooleanExtra("flag", substitute.isCheck)
    }

}
