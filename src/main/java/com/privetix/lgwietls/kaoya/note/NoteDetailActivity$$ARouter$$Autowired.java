/*
 * Fills a NoteDetailActivity's noteId field from the "id" string extra of the intent that started
 * it, after fetching ARouter's SerializationService instance; inject must receive a
 * NoteDetailActivity or the cast fails.
 */
package com.privetix.lgwietls.kaoya.note;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NoteDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object object) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        NoteDetailActivity substitute = (NoteDetailActivity) object;
        substitute.noteId = substitute.getIntent().getStringExtra("id");
    }
}
