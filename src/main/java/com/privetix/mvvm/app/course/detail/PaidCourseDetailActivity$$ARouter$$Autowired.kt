/*
 * Runs while ARouter injects the activity and copies its route parameters from the launching
 * intent. inject expects a PaidCourseDetailActivity and throws ClassCastException for any other
 * object.
 */
package com.privetix.mvvm.app.course.detail

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// Injects the "id" extra of the launching intent into the activity.
class `PaidCourseDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(
            SerializationService::class.java
        )
        val substitute = `object` as PaidCourseDetailActivity
        // A missing extra keeps the field's current value, which is empty by default.
        substitute.id = substitute.intent.getStringExtra("id") ?: substitute.id
    }
}
