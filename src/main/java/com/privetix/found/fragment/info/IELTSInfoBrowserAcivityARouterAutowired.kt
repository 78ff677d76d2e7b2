/*
 * Copies routing extras into the activity's fields. "id" is read as a string and keeps its current
 * value when absent, and "type" is read as an int that defaults to the field's current value.
 */
package com.privetix.found.fragment.info

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `IELTSInfoBrowserAcivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as IELTSInfoBrowserAcivity
        substitute.id = substitute.intent.getStringExtra("id") ?: substitute.id
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
    }
}
