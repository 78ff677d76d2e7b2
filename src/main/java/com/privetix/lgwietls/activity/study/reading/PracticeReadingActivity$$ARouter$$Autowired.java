/*
 * Copies launch Intent extras into PracticeReadingActivity's fields: "title" into title and "id"
 * into catId as strings, and "type" as an int.
 */
package com.privetix.lgwietls.activity.study.reading;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PracticeReadingActivity$$ARouter$$Autowired implements ISyringe {
	private SerializationService serializationService;

	@Override
	public void inject(Object target) {
		serializationService = ARouter.getInstance().navigation(SerializationService.class);
		PracticeReadingActivity substitute = (PracticeReadingActivity) target;
		substitute.title = substitute.getIntent().getStringExtra("title");
		substitute.catId = substitute.getIntent().getStringExtra("id");
		// When the "type" extra is missing, the field keeps its current value, which is 0 by
		// default.
		substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
	}
}
