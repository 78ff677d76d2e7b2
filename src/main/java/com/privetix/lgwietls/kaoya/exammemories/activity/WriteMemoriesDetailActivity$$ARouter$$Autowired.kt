/*
 * Copies the "id" and "type" extras from the launching Intent into WriteMemoriesDetailActivity's
 * id_2 and type fields, keeping each field's current value when its extra is missing.
 */
package com.privetix.lgwietls.kaoya.exammemories.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WriteMemoriesDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as WriteMemoriesDetailActivity
        // The extra key is "id" rather than the field name, matching the name given in the field's
        // @Autowired annotation.
        substitute.id_2 = substitute.intent.getIntExtra("id", substitute.id_2)
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
    }
}
