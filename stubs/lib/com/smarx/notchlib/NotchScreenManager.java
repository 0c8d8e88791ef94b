// Stand-in for NotchScreenTool (com.smarx.notchlib), which no registry here serves.
// The notch is a device feature this build does not probe: getNotchInfo reports "no notch"
// (hasNotch = false, no notch rectangles) to the callback, at once.
package com.smarx.notchlib;

import android.app.Activity;

public final class NotchScreenManager {

    private static final NotchScreenManager INSTANCE = new NotchScreenManager();

    private NotchScreenManager() {
    }

    public static NotchScreenManager getInstance() {
        return INSTANCE;
    }

    public void getNotchInfo(Activity activity, INotchScreen.NotchScreenCallback callback) {
        if (callback == null) {
            return;
        }
        INotchScreen.NotchScreenInfo info = new INotchScreen.NotchScreenInfo();
        info.hasNotch = false;
        callback.onResult(info);
    }
}
