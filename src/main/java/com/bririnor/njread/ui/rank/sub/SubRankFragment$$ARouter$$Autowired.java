/*
 * Fills a SubRankFragment's channel and type from the fragment's arguments bundle when ARouter
 * injects the fragment.
 */
package com.bririnor.njread.ui.rank.sub;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class SubRankFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        SubRankFragment substitute = (SubRankFragment) target;
        // Each field's current value is the fallback, so a missing key leaves it unchanged;
        // getArguments must be non-null or this throws.
        substitute.channel = substitute.getArguments().getInt("channel", substitute.channel);
        substitute.type = substitute.getArguments().getString("type", substitute.type);
    }
}
