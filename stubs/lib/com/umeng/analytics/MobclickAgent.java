// Stand-in for the Umeng SDK (com.umeng.*): analytics. No events are collected in this build.
package com.umeng.analytics;

import android.content.Context;

public final class MobclickAgent {

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onEvent(Context context, String eventId) {
    }

    public enum PageMode {
        AUTO
    }
}
