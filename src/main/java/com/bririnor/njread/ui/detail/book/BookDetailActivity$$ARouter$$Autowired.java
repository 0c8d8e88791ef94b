/*
 * Fills the two @Autowired fields of BookDetailActivity from its launching intent when ARouter
 * injects it. Each read passes the field's current value as its default, so a missing bookId extra
 * leaves 0 and a missing lastReadId extra leaves -1.
 */
package com.bririnor.njread.ui.detail.book;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BookDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BookDetailActivity substitute = (BookDetailActivity)target;
    substitute.bookId = substitute.getIntent().getLongExtra("bookId", substitute.bookId);
    substitute.lastReadId = substitute.getIntent().getLongExtra("lastReadId", substitute.lastReadId);
  }
}
