// Stand-in for the Umeng SDK (com.umeng.*), which no registry here serves.
// Analytics are not collected in this build: initialisation does nothing.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {

    private UMConfigure() {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
    }
}
