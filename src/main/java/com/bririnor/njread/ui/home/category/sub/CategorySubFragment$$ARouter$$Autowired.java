/*
 * Fills the fragment's routed fields from its arguments Bundle.
 */
package com.bririnor.njread.ui.home.category.sub;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class CategorySubFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        CategorySubFragment substitute = (CategorySubFragment) target;
        // getArguments() must be non-null here. Absent keys give the Bundle defaults, 0 for the
        // int and long and null for the string, and these replace the fields' initial values.
        substitute.channelId = substitute.getArguments().getInt("channelId");
        substitute.categoryId = substitute.getArguments().getLong("categoryId");
        substitute.category = substitute.getArguments().getString("category");
    }
}
