/*
 * Copies the title, id and type extras of the launching intent into ListenActivity's fields when
 * ARouter injects the activity.
 */
package com.privetix.lgwietls.activity.study.listen;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ListenActivity$$ARouter$$Autowired implements ISyringe {
	private SerializationService serializationService;

	@Override
	public void inject(Object target) {
		serializationService = ARouter.getInstance().navigation(SerializationService.class);
		ListenActivity substitute = (ListenActivity) target;
		// A missing extra keeps the field's value.
		substitute.title = substitute.getIntent().getExtras() == null ? substitute.title : substitute.getIntent().getExtras().getString("title", substitute.title);
		// catId is read from the "id" extra, which is the key that ListenActivity.show writes.
		substitute.catId = substitute.getIntent().getExtras() == null ? substitute.catId : substitute.getIntent().getExtras().getString("id", substitute.catId);
		// getIntExtra takes its own default, so this line needs no check for null extras.
		substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
	}
}
