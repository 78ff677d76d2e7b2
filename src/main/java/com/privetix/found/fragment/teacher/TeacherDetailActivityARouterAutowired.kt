/*
 * Reads the "id" int extra into the activity's id and keeps its current value, 0 by default, when
 * the extra is missing.
 */
package com.privetix.found.fragment.teacher

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `TeacherDetailActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as TeacherDetailActivity
        substitute.id = substitute.intent.getIntExtra("id", substitute.id)
    }
}
