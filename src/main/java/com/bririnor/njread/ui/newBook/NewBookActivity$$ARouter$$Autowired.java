/*
 * Fills NewBookActivity's public fields from the launching Intent's extras. Each field is read
 * with its current value as the default, so a missing "channelId" or "type" extra keeps the value
 * set by the field initializer.
 */
package com.bririnor.njread.ui.newBook;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class NewBookActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    // The looked-up serialization service is stored but not used by the two integer reads below.
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    NewBookActivity substitute = (NewBookActivity)target;
    substitute.channelId = substitute.getIntent().getIntExtra("channelId", substitute.channelId);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
