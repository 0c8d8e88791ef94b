/*
 * When ARouter injects BookEndActivity, this fills its autowired book field from the launch
 * intent. It reads the serializable extra keyed "mCollBookBean" and casts it to CollBookBean.
 */
package com.bririnor.njread.ui.detail.bookEnd;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.bririnor.njread.bean.CollBookBean;
import com.alibaba.android.arouter.launcher.ARouter;

public class BookEndActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object target) {

    serializationService = ARouter.getInstance().navigation(SerializationService.class);

    BookEndActivity substitute = (BookEndActivity)target;

    // If the intent has no such extra, the field is set to null.
    substitute.mCollBookBean = (CollBookBean) substitute.getIntent().getSerializableExtra("mCollBookBean");
  }
}
