/*
 * Copies the "title" and "id" string extras from the launching intent into the matching fields of
 * a ListenSentenceActivity when ARouter calls inject on it.
 */
package com.privetix.lgwietls.activity.study.listen;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ListenSentenceActivity$$ARouter$$Autowired implements ISyringe {

    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        // The target must be a ListenSentenceActivity; any other object fails this cast with a
        // ClassCastException.
        ListenSentenceActivity substitute = (ListenSentenceActivity) target;
        substitute.title = substitute.getIntent().getStringExtra("title");
        substitute.id = substitute.getIntent().getStringExtra("id");
    }
}
