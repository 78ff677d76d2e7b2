/*
 * Copies the "type" extra from the launching Intent into ExamMemoriesDetailActivity's type field
 * when ARouter injects that activity.
 */
package com.privetix.lgwietls.kaoya.exammemories.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `ExamMemoriesDetailActivity$$ARouter$$Autowired` : ISyringe {

    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as ExamMemoriesDetailActivity
        // The field's current value is the fallback, so type stays 0 when the Intent carries no
        // "type" extra.
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
    }
}
