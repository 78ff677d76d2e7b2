/*
 * Injects route arguments into a WritePracticeActivity by copying the "id" and "title" string
 * extras from its launching intent into the matching fields.
 */
package com.privetix.mvvm.app.practice.write;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WritePracticeActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        WritePracticeActivity substitute = (WritePracticeActivity) target;
        // An absent extra yields null from getStringExtra, replacing the field's empty default.
        substitute.id = substitute.getIntent().getStringExtra("id");
        substitute.title = substitute.getIntent().getStringExtra("title");
    }
}
