/*
 * Copies intent extras into the fields of PayVideoByMiTangActivity when ARouter calls inject with
 * that activity as the target. Each field keeps its current value when its extra is absent, and
 * contentId is read from the "catId" key.
 */
package com.privetix.lgwietls.my.mitang

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

class `PayVideoByMiTangActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if the target is of any other type.
        val substitute: PayVideoByMiTangActivity = target as PayVideoByMiTangActivity
        substitute.id = substitute.intent.getIntExtra("id", substitute.id)
        // getStringExtra returns null for a missing key, and the elvis operator then keeps the
        // existing value.
        substitute.title = substitute.intent.getStringExtra("title") ?: substitute.title
        substitute.image = substitute.intent.getStringExtra("image") ?: substitute.image
        substitute.money = substitute.intent.getIntExtra("money", substitute.money)
        substitute.type = substitute.intent.getIntExtra("type", substitute.type)
        substitute.contentId = substitute.intent.getIntExtra("catId", substitute.contentId)
    }
}
