/*
 * Initializes the GDT ad SDK with the given application and stores in a static flag whether the
 * setup succeeded.
 */
package com.bririnor.njread.prefs;

import android.app.Application;
import android.content.Context;

import com.qq.e.comm.managers.GDTADManager;

/**
 * 广告初始化
 */
public final class AdManager {

    private static boolean initialized;

    public static final AdManager INSTANCE = new AdManager();

    private AdManager() {
    }

    public static void init(Application app) {
        INSTANCE.initAd(app);
    }

    private void initAd(Context context) {
        initialized = GDTADManager.getInstance().initWith(context, "YOUR_GDT_APP_ID");
        try {
            // The plugin factory is read right after initWith; any exception there sets the flag
            // to false even if initWith returned true.
            GDTADManager.getInstance().getPM().getPOFactory();
        } catch (Exception e) {
            e.printStackTrace();
            initialized = false;
        }
    }

}
