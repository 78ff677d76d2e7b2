/*
 * Copies the routed extras title and id into the activity's fields when ARouter injects it, and a
 * missing extra becomes an empty string.
 */
package com.privetix.mvvm.app.practice.spoken

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `SpokenTopicPracticeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SpokenTopicPracticeActivity?
        substitute!!.title = substitute.intent.getStringExtra("title") ?: ""
        substitute!!.id = substitute.intent.getStringExtra("id") ?: ""
    }
}
