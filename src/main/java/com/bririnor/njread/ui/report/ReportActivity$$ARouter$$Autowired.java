/*
 * Fills ReportActivity.chapter from the launching intent's serializable extra under the key
 * "chapter" when inject is called with the activity; until that runs, the field stays null.
 */
package com.bririnor.njread.ui.report;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bririnor.njread.widget.reader.page.ChapterItem;

public class ReportActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ReportActivity substitute = (ReportActivity)target;
    substitute.chapter = (ChapterItem)substitute.getIntent().getSerializableExtra("chapter");
  }
}
