/*
 * Copies the launching intent's extras into SpokenTopicListActivity's fields, where the extra key
 * differs from the field name: "type" goes to topicPart, "flag" to topicName and "from" to
 * topicTag.
 */
package com.privetix.mvvm.app.practice.spoken

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `SpokenTopicListActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as SpokenTopicListActivity
        // When a string extra is absent, getStringExtra gives null and the field keeps its value.
        // The int uses topicTag itself as the default.
        substitute.id = substitute.intent.getStringExtra("id") ?: substitute.id
        substitute.topicPart = substitute.intent.getStringExtra("type") ?: substitute.topicPart
        substitute.topicName = substitute.intent.getStringExtra("flag") ?: substitute.topicName
        substitute.topicTag = substitute.intent.getIntExtra("from", substitute.topicTag)
    }
}
