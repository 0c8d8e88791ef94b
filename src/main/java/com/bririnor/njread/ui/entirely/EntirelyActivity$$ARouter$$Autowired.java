/*
 * Fills an EntirelyActivity's routed fields from its launching Intent. inject reads the
 * "channelId" and "type" int extras, passing each field's current value as the default, so an
 * absent extra leaves the field initializer's value in place.
 */
package com.bririnor.njread.ui.entirely;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class EntirelyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    EntirelyActivity substitute = (EntirelyActivity)target;
    substitute.channelId = substitute.getIntent().getIntExtra("channelId", substitute.channelId);
    substitute.type = substitute.getIntent().getIntExtra("type", substitute.type);
  }
}
