package com.bririnor.njread.ui.home.category.sub;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

/**
 * Missing arguments become Bundle defaults: channelId 0, categoryId 0, category null. categoryId
 * is therefore never null after injection.
 */
public class CategorySubFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = b.a.a.a.d.a_2.b().a(SerializationService.class);
        CategorySubFragment substitute = (CategorySubFragment) target;
        // getArguments() must not be null, or this throws.
        substitute.channelId = substitute.getArguments().getInt("channelId");
        substitute.categoryId = substitute.getArguments().getLong("categoryId");
        substitute.category = substitute.getArguments().getString("category");
    }
}
