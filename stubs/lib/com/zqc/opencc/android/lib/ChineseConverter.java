// Stand-in for OpenCC for Android (com.zqc.opencc.android.lib), which no registry here serves.
// Identity conversion: no OpenCC dictionaries ship with this build, so the text is returned as
// given (nothing in the app enables a conversion at present).
package com.zqc.opencc.android.lib;

import android.content.Context;

public final class ChineseConverter {

    private ChineseConverter() {
    }

    public static String convert(String text, ConversionType conversionType, Context context) {
        return text;
    }
}
