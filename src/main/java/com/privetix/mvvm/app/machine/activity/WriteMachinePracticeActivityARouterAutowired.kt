/*
 * Copies route extras into WriteMachinePracticeActivity: inject casts the target to that activity
 * and copies each of the three String extras into the field of the same name.
 */
package com.privetix.mvvm.app.machine.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `WriteMachinePracticeActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    /**
     * Copies the "id", "title" and "content" extras into the activity; a missing extra keeps the
     * field's value.
     */
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The activity reads these fields in initView and initData, so injection has to happen
        // before those run; otherwise the fields keep their empty defaults. A target of any other
        // class throws ClassCastException.
        val substitute = target as WriteMachinePracticeActivity
        substitute.id = substitute.intent.getStringExtra("id") ?: substitute.id
        // An absent extra gives null from getStringExtra, so the field keeps its current value.
        substitute.title = substitute.intent.getStringExtra("title") ?: substitute.title
        substitute.content = substitute.intent.getStringExtra("content") ?: substitute.content
    }
}
