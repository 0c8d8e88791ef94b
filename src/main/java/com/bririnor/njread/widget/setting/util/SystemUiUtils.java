/*
 * Hides or restores the status and navigation bars by changing the decor view's system UI flags; a
 * null activity is ignored.
 */
package com.bririnor.njread.widget.setting.util;

import android.app.Activity;
import android.view.View;

/**
 * 状态栏和导航栏的显示与隐藏
 */
public final class SystemUiUtils {

    public static void hideStatusBar(Activity activity) {
        addFlags(activity, View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }

    public static void hideNavigationBar(Activity activity) {
        addFlags(activity, View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    public static void showSystemUi(Activity activity) {
        if (activity != null) {
            // Replaces all flags at once, so both hides are undone together.
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
    }

    private static void addFlags(Activity activity, int flags) {
        if (activity != null) {
            View decor = activity.getWindow().getDecorView();
            // Flags are ORed onto the current ones, so hiding one bar keeps the other hidden.
            decor.setSystemUiVisibility(decor.getSystemUiVisibility() | flags);
        }
    }
}
