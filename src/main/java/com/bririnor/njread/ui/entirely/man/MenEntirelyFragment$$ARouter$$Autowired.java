/*
 * Copies the "channel" int argument of a MenEntirelyFragment into its channel field when inject is
 * called.
 */
package com.bririnor.njread.ui.entirely.man;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MenEntirelyFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        MenEntirelyFragment substitute = (MenEntirelyFragment)target;
        // Bundle.getInt yields 0 for an absent key, replacing the field's default of 1.
        substitute.channel = substitute.getArguments().getInt("channel");
    }
}
