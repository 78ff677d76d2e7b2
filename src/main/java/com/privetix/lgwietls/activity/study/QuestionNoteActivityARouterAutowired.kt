/*
 * Fills a QuestionNoteActivity's fields from its intent, reading the extras "id", "catId",
 * "content" and "type" into qid, catId, mark and practiceType.
 */
package com.privetix.lgwietls.activity.study

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this injector by its class name
class `QuestionNoteActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if ARouter passes in any other kind of target.
        val substitute = target as QuestionNoteActivity
        substitute.qid = substitute.intent.getStringExtra("id")
        substitute.catId = substitute.intent.getStringExtra("catId")
        substitute.mark = substitute.intent.getStringExtra("content")
        // Without a "type" extra the field keeps its current value, PRACTICE_TYPE_LISTEN unless it
        // was changed before injection.
        substitute.practiceType = substitute.intent.getIntExtra("type",
            substitute.practiceType)
    }
}
