/*
 * Reads the system brightness settings and overrides the brightness of a single activity window
 * without changing the system setting.
 */
package com.bririnor.njread.widget.setting.util;

import android.app.Activity;
import android.provider.Settings;
import android.view.WindowManager;

/**
 * 屏幕亮度：读取系统亮度，设置当前窗口亮度（0-255），或让窗口跟随系统自动亮度
 */
public final class BrightnessUtils {

    public static boolean isAutoBrightness(Activity activity) {
        try {
            // A missing mode setting is treated as manual.
            return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE)
                    == Settings.System.SCREEN_BRIGHTNESS_MODE_AUTOMATIC;
        } catch (Settings.SettingNotFoundException e) {
            return false;
        }
    }

    public static int getScreenBrightness(Activity activity) {
        return Settings.System.getInt(activity.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
    }

    public static void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Values below 1 are raised to 1 (1/255), and 128 maps to about 0.502 of full brightness.
        lp.screenBrightness = Math.max(1, brightness) / 255.0F;
        activity.getWindow().setAttributes(lp);
    }

    public static void enableAutoBrightness(Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Clearing the override hands the window back to the system brightness; the attributes
        // take effect only once they are set back.
        lp.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        activity.getWindow().setAttributes(lp);
    }
}
