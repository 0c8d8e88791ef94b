/*
 * Sets WebFragment's url from the "url" entry of its arguments Bundle, which WebActivity puts
 * there on creation; a missing entry sets the field to null.
 */
package com.bririnor.njread.ui.web;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebFragment substitute = (WebFragment)target;
    substitute.url = substitute.getArguments().getString("url");
  }
}
