/*
 * Copies the "type" int extra from the activity's intent into PaidCourseFactoryActivity.position,
 * keeping the field's current value when the extra is absent.
 */
package com.privetix.mvvm.app.course.factory

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

// ARouter finds this class by name when injecting into PaidCourseFactoryActivity
open class `PaidCourseFactoryActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if target is null or is some other class.
        val substitute = target as PaidCourseFactoryActivity
        substitute.position = substitute.intent.getIntExtra("type", substitute.position)
    }
}
