/*
 * When ARouter injects a RankActivity, fills its @Autowired fields from the launching intent.
 */
package com.bririnor.njread.ui.rank;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RankActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);

        RankActivity rankActivity = (RankActivity) target;
        // A missing channelId extra keeps the field's current value, the saved initial channel.
        rankActivity.channelId = rankActivity.getIntent().getIntExtra("channelId", rankActivity.channelId);
        // getStringExtra gives null when the type extra is absent, overwriting the "recommend"
        // default.
        rankActivity.type = rankActivity.getIntent().getStringExtra("type");
        
    }
}
