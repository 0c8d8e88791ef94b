/*
 * Fills ChapterActivity's bookId from the launching intent's "bookId" long extra and keeps the
 * field's current value when the extra is absent; the target must be a ChapterActivity, or the
 * cast fails.
 */
package com.bririnor.njread.ui.detail.book.chapter;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class ChapterActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ChapterActivity substitute = (ChapterActivity)target;
    substitute.bookId = substitute.getIntent().getLongExtra("bookId", substitute.bookId);
  }
}
