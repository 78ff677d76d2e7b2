/*
 * Injects the route argument into PreparationSuggestionsActivity: the "content" string extra of
 * the launching intent replaces score, and the current value is kept when the extra is missing.
 */
package com.privetix.lgwietls.activity.login

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PreparationSuggestionsActivity$$ARouter$$Autowired` : ISyringe{
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService =
            ARouter.getInstance().navigation(SerializationService::class.java)
        // Throws ClassCastException if the target is any other type.
        val substitute = target as PreparationSuggestionsActivity
        substitute.score =   substitute.intent.getStringExtra("content") ?: substitute.score
    }
}
