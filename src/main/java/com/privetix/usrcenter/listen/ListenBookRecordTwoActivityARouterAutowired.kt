/*
 * Copies the "id" extra of the opening intent into ListenBookRecordTwoActivity's id when ARouter
 * injects it, using "" when the extra is absent.
 */
package com.privetix.usrcenter.listen

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by the name "<activity>$$ARouter$$Autowired"
class `ListenBookRecordTwoActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // A null target or an object of any other class makes this cast throw, so inject must only
        // be given that activity.
        val substitute = target as ListenBookRecordTwoActivity
        substitute.id = substitute.getIntent().getStringExtra("id") ?: ""
    }
}
