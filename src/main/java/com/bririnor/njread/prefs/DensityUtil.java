/*
 * Converts dp and sp to pixels with the system display metrics, rounding to nearest by adding 0.5
 * before truncation. For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
 */
package com.bririnor.njread.prefs;

import android.content.res.Resources;

public final class DensityUtil {
    public static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5F);
    }

    public static int sp2px(float spValue) {
        // scaledDensity includes the user's font size setting, so sp results grow with it.
        float fontScale = Resources.getSystem().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5F);
    }
}
