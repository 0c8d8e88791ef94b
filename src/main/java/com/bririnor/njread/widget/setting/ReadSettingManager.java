/*
 * Reads and writes the reader's settings through one SettingsPrefs instance, one key per setting,
 * returning a default when a key has never been written. Page mode and background are stored as
 * enum ordinals and read back by indexing values(), so the stored number must be a valid ordinal
 * in the current enum order.
 */
package com.bririnor.njread.widget.setting;

import com.bririnor.njread.prefs.DensityUtil;
import com.bririnor.njread.widget.reader.page.PageBackground;
import com.bririnor.njread.widget.reader.page.PageMode;
import com.bririnor.njread.widget.util.SettingsPrefs;

/**
 * 阅读器设置（亮度、字号、翻页方式、背景、夜间模式），存于 SettingsPrefs
 */
public final class ReadSettingManager {
    private static final String KEY_BRIGHTNESS = "shared_read_brightness";
    private static final String KEY_AUTO_BRIGHTNESS = "shared_read_is_brightness_auto";
    private static final String KEY_FONT_SIZE = "shared_read_text_size";
    private static final String KEY_PAGE_MODE = "shared_read_mode";
    private static final String KEY_PAGE_STYLE = "shared_read_bg";
    private static final String KEY_NIGHT_MODE = "shared_night_mode";
    private static final String KEY_FULL_SCREEN = "shared_read_full_screen";

    /**
     * volatile lets the double-checked lock in getInstance publish a fully built instance to other
     * threads. Only the first caller that finds it null under the lock creates it.
     */
    private static volatile ReadSettingManager instance;

    private final SettingsPrefs prefs = SettingsPrefs.getInstance();

    public static ReadSettingManager getInstance() {
        if (instance == null) {
            synchronized (ReadSettingManager.class) {
                if (instance == null) {
                    instance = new ReadSettingManager();
                }
            }
        }
        return instance;
    }

    public int getBrightness() {
        return prefs.getInt(KEY_BRIGHTNESS, 40);
    }

    public void setBrightness(int brightness) {
        prefs.putInt(KEY_BRIGHTNESS, brightness);
    }

    public boolean isAutoBrightness() {
        return prefs.getBoolean(KEY_AUTO_BRIGHTNESS, false);
    }

    public void setAutoBrightness(boolean auto) {
        prefs.putBoolean(KEY_AUTO_BRIGHTNESS, auto);
    }

    public int getFontSize() {
        // The default is 18 dp converted to pixels; PageLoader applies the stored value directly
        // as the paint's text size, so it is in pixels.
        return prefs.getInt(KEY_FONT_SIZE, DensityUtil.dp2px(18.0F));
    }

    public void setFontSize(int fontSize) {
        prefs.putInt(KEY_FONT_SIZE, fontSize);
    }

    public PageMode getPageMode() {
        // Example: a stored 1 reads back as SCROLL; with nothing stored, SIMULATION is used.
        return PageMode.values()[prefs.getInt(KEY_PAGE_MODE, PageMode.SIMULATION.ordinal())];
    }

    public void setPageMode(PageMode mode) {
        prefs.putInt(KEY_PAGE_MODE, mode.ordinal());
    }

    public PageBackground getPageStyle() {
        return PageBackground.values()[prefs.getInt(KEY_PAGE_STYLE, PageBackground.BG_0.ordinal())];
    }

    public void setPageStyle(PageBackground style) {
        prefs.putInt(KEY_PAGE_STYLE, style.ordinal());
    }

    public boolean isNightMode() {
        return prefs.getBoolean(KEY_NIGHT_MODE, false);
    }

    public void setNightMode(boolean nightMode) {
        prefs.putBoolean(KEY_NIGHT_MODE, nightMode);
    }

    public boolean isFullScreen() {
        return prefs.getBoolean(KEY_FULL_SCREEN, false);
    }
}
