/*
 * Copies the launching intent's "title" and "type" extras into QuestionPracticeListActivity's
 * fields.
 */
package com.privetix.mvvm.app.practice

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `QuestionPracticeListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if inject is handed any other class.
        val substitute = target as QuestionPracticeListActivity
        // A missing extra keeps the field's current value: the null string falls back to title,
        // and the int default is the current type.
        substitute.title = substitute.intent.getStringExtra("title") ?: substitute.title
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
    }
}
