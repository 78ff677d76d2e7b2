/*
 * Copies route extras onto a CourseDetailActivity: "id" into id, "index" into playIndex and "from"
 * into form. Each field keeps its current value when its extra is missing.
 */
package com.privetix.mvvm.app.course.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `CourseDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        // The cast throws for any other object, so this injector accepts only that activity.
        val substitute = `object` as CourseDetailActivity
        substitute.id = substitute.intent.getStringExtra("id") ?: substitute.id
        substitute.playIndex = substitute.intent.getIntExtra("index", substitute.playIndex)
        substitute.form = substitute.intent.getIntExtra("from", substitute.form)
    }
}
