/*
 * Copies the channelId argument into a RecommendRankFragment when ARouter injects into it. The
 * target must have an arguments bundle. A missing key makes Bundle.getInt return 0, which replaces
 * the field's default of 1.
 */
package com.bririnor.njread.ui.rank.sub.recommend;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RecommendRankFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        RecommendRankFragment substitute = (RecommendRankFragment) target;
        substitute.channelId = substitute.getArguments().getInt("channelId");
    }
}
