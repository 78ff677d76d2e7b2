/*
 * Fills a TopicDetailActivity's topicId field from the "id" string extra of its starting intent,
 * after fetching ARouter's SerializationService; any other object passed to inject fails the cast.
 */
package com.privetix.lgwietls.kaoya.note;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class TopicDetailActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object object) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        TopicDetailActivity substitute = (TopicDetailActivity) object;
        substitute.topicId = substitute.getIntent().getStringExtra("id");
    }
}
