/*
 * Fills SubNewBookFragment.channel from the fragment's arguments Bundle under the key "channel".
 * Bundle.getInt returns 0 for an absent key, so that case replaces the field's default of 1.
 */
package com.bririnor.njread.ui.newBook.sub;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubNewBookFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    SubNewBookFragment substitute = (SubNewBookFragment)target;
    substitute.channel = substitute.getArguments().getInt("channel");
  }
}
