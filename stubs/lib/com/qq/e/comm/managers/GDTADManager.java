// Stand-in for the Tencent GDT ads SDK (com.qq.e.*), which no registry here serves.
// There is no ad service in this build: initialisation reports failure and no ad plugin exists.
package com.qq.e.comm.managers;

import android.content.Context;

import com.qq.e.comm.managers.plugin.PM;

public final class GDTADManager {

    private static final GDTADManager INSTANCE = new GDTADManager();

    private final PM pm = new PM();

    private GDTADManager() {
    }

    public static GDTADManager getInstance() {
        return INSTANCE;
    }

    /** Always false: no ad plugin can be loaded in this build. */
    public boolean initWith(Context context, String appId) {
        return false;
    }

    public PM getPM() {
        return pm;
    }
}
