/*
 * Copies the route's intent extras into the public fields of CategoryDetailActivity.
 */
package com.bririnor.njread.ui.detail.category;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import com.alibaba.android.arouter.launcher.ARouter;

public class CategoryDetailActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  public void inject(Object target) {
    this.serializationService = ARouter.getInstance().navigation(SerializationService.class);
    CategoryDetailActivity substitute = (CategoryDetailActivity) target;

    // getStringExtra yields null when the extra is absent, which replaces the field's empty
    // default.
    substitute.title = substitute.getIntent().getStringExtra("title");

    // The current field values serve as defaults, so a missing categoryId leaves it at 0 and a
    // missing channelId leaves it at 1.
    substitute.categoryId = substitute.getIntent().getLongExtra("categoryId", substitute.categoryId);
    substitute.channelId = substitute.getIntent().getLongExtra("channelId", substitute.channelId);
  }
}
