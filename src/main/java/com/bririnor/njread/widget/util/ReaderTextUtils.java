/*
 * Text helpers for the reader: date formatting, half-width to full-width conversion, and Chinese
 * script conversion through OpenCC, with the conversion mode read from SettingsPrefs.
 */
package com.bririnor.njread.widget.util;

import android.content.Context;

import com.zqc.opencc.android.lib.ChineseConverter;
import com.zqc.opencc.android.lib.ConversionType;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReaderTextUtils {
    // 格式化时间
    public static String formatTime(long time, String format) {
        Date date = new Date(time);
        // Creates a new SimpleDateFormat on each call, using the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }

    // 半角转全角
    public static String toFullWidth(String input) {
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // An ASCII space becomes U+3000, the ideographic space.
            if (c[i] == ' ') {
                c[i] = (char) 12288;
                continue;
            }
            // Printable ASCII 33–126 shifts by 65248 into the full-width block, so 'A' (65)
            // becomes 65313, 'Ａ'. Tabs and non-ASCII characters stay as they are.
            if (c[i] > 32 && c[i] < 127)
                c[i] = (char) (c[i] + 65248);
        }
        return new String(c);
    }

    /**
     * 繁体字和简体字转化，转化方式取自阅读设置
     */
    public static String convertChinese(String content, Context context) {
        ConversionType conversion = ConversionType.S2TWP;
        // Setting 0 returns the content unchanged, and 1–10 each pick a conversion. Any other
        // value converts with the S2TWP default.
        int convertType = SettingsPrefs.getInstance().getInt("shared_read_convert_type", 0);
        // Empty input returns an empty string without calling the converter.
        if (content.length() == 0)
            return "";

        switch (convertType) {
            case 0:
                break;
            case 1:
                conversion = ConversionType.TW2SP;
                break;
            case 2:
                conversion = ConversionType.S2HK;
                break;
            case 3:
                conversion = ConversionType.S2T;
                break;
            case 4:
                conversion = ConversionType.S2TW;
                break;
            case 5:
                conversion = ConversionType.S2TWP;
                break;
            case 6:
                conversion = ConversionType.T2HK;
                break;
            case 7:
                conversion = ConversionType.T2S;
                break;
            case 8:
                conversion = ConversionType.T2TW;
                break;
            case 9:
                conversion = ConversionType.TW2S;
                break;
            case 10:
                conversion = ConversionType.HK2S;
                break;
        }
        return convertType == 0 ? content : ChineseConverter.convert(content, conversion, context);
    }
}
