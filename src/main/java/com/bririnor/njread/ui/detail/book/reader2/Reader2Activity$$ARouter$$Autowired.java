/*
 * Injects the reader activity's route parameters: bookId and chapterId are read as long extras
 * from the launching intent.
 */
package com.bririnor.njread.ui.detail.book.reader2;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class Reader2Activity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    @SuppressWarnings("unchecked")
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        Reader2Activity substitute = (Reader2Activity) target;
        // Each field's current value serves as the default, so a missing extra keeps bookId as it
        // is and leaves chapterId at -1.
        substitute.bookId = substitute.getIntent().getLongExtra("bookId", substitute.bookId);
        substitute.chapterId = substitute.getIntent().getLongExtra("chapterId", substitute.chapterId);
    }
}
