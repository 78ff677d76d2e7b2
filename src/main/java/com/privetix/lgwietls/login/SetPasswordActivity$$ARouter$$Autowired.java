package com.privetix.lgwietls.login;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Copies the "phone" and "code" intent extras into SetPasswordActivity; ARouter finds this class by name.
 */
public class SetPasswordActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast fails for any target that is not a SetPasswordActivity.
    SetPasswordActivity t = (SetPasswordActivity)target;
    // Overwrites the empty-string default. getStringExtra returns null when the extra is absent.
    t.phone = t.getIntent().getStringExtra("phone");
    t.code = t.getIntent().getStringExtra("code");
  }
}
