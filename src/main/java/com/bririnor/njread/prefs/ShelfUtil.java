/*
 * Reports an "add_shelf_click" analytics event through MobclickAgent, falling back to the
 * application instance when no context is given.
 */
package com.bririnor.njread.prefs;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;
import com.bririnor.njread.NovelReaderApp;

public final class ShelfUtil {


    private ShelfUtil() {
    }

    public static final ShelfUtil instance;

    static {
        ShelfUtil shelfUtil = new ShelfUtil();
        instance = shelfUtil;
    }

    public static final void trackAddShelfClick(Context context) {

        if (context == null) {
            context = NovelReaderApp.Companion.getInstance();
        }
        // The event is sent with whichever context remains after the null fallback.
        MobclickAgent.onEvent(context, "add_shelf_click");
    }

    // Default-argument bridge: bit 0 of flag set means the context was omitted.
    public static void trackAddShelfClick(Context context, int flag, Object obj) {
        // Flag 1 turns the call into trackAddShelfClick(null), which then falls back to the
        // application instance. Flag 0 keeps the passed context.
        if ((flag & 1) != 0) {
            context = (Context) null;
        }
        trackAddShelfClick(context);
    }
}
