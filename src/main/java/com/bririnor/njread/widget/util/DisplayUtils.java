/*
 * Converts dp and sp to pixels and reads status and navigation bar heights from the app's
 * Resources, fetched from NovelReaderApp on each call. The navigation bar height counts only when
 * the platform dimension exists and hasNavigationBar agrees.
 */
package com.bririnor.njread.widget.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.bririnor.njread.NovelReaderApp;
import com.smarx.notchlib.INotchScreen;

import java.lang.reflect.Method;

/**
 * 显示相关工具类。
 */
public class DisplayUtils {
    public static INotchScreen.NotchScreenInfo config;

    /**
     * DP 转换成像素
     */
    public static int dpToPx(int dp) {
        // The float result is truncated: at density 2.75, 1 dp gives 2.75 and returns 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, DisplayUtils.getDisplayMetrics());
    }

    /**
     * 获取显示参数
     */
    public static DisplayMetrics getDisplayMetrics() {
        return NovelReaderApp.getInstance().getResources().getDisplayMetrics();
    }

    /**
     * 获取NavigationBar的高度。没有时为0。
     */
    public static int getNavigationBarHeight() {
        Resources resources = NovelReaderApp.getInstance().getResources();
        // Looks up the framework dimension by name. An id of 0 means it is absent, which yields 0.
        int identifier = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        if (identifier > 0 && hasNavigationBar()) {
            return resources.getDimensionPixelSize(identifier);
        }
        return 0;
    }

    /**
     * SP 转换成像素
     */
    public static int spToPx(int sp) {
        // Uses scaledDensity, so the user's font-size setting changes the result; it is truncated
        // the same way as dpToPx.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, getDisplayMetrics());
    }

    /**
     * 获取状态栏的高度
     */
    public static int getStatusBarHeight() {
        Resources resources = NovelReaderApp.getInstance().getResources();
        int height = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(height);
    }

    /**
     * 是否有虚拟导航按键
     *
     * @return true：有；false：没有
     */
    private static boolean hasNavigationBar() {
        Resources resources = NovelReaderApp.getInstance().getResources();
        int id = resources.getIdentifier("config_showNavigationBar",
                "bool", "android");
        // Starts from the framework's config_showNavigationBar flag, which is false if the
        // resource is missing.
        boolean hasNav = id > 0 && resources.getBoolean(id);
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            // SystemProperties is a hidden platform class, so it is reached by reflection. get is
            // static, so the receiver passed to invoke is ignored.
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            // qemu.hw.mainkeys overrides the flag: "1" forces false and "0" forces true. Any other
            // value, or a reflection failure, keeps the flag as it was.
            if ("1".equals(navBarOverride)) {
                hasNav = false;
            } else if ("0".equals(navBarOverride)) {
                hasNav = true;
            }
        } catch (Exception e) {
        }
        return hasNav;
    }

}
