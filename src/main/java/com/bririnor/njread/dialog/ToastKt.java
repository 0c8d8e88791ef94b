/*
 * Small string and toast helpers. showToast falls back to the application instance when no Context
 * is given, and showToast$default fills in defaults chosen by a bit mask.
 */
package com.bririnor.njread.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.bririnor.njread.NovelReaderApp;

import kotlin.text.StringsKt;

public final class ToastKt {
    // Strips both ASCII spaces and full-width (ideographic) spaces
    public static final String removeSpaces(String str) {
        // Null or empty input is returned as it came in. For example, "a b" plus an ideographic
        // space plus "c" becomes "abc".
        if (!TextUtils.isEmpty(str)) {
            if (str != null) {
                String withoutSpaces = StringsKt.replace(str, " ", "", false);
                if (withoutSpaces != null) {
                    str = StringsKt.replace(withoutSpaces, "\u3000", "", false);
                } else {
                    str = null;
                }
            }
        }
        return str;
    }

    public static final void showToast(String message, Context context, int duration) {
        // A null or empty message shows nothing at all.
        if (!TextUtils.isEmpty(message)) {
            if (context == null) {
                context = NovelReaderApp.Companion.getInstance();
            }
            Toast.makeText(context, message, duration).show();
        }

    }

    public static void showToast$default(String message, Context context, int duration, int mask, Object marker) {
        // Bit 1 of mask drops the context, so the application instance is used. Bit 2 forces
        // duration 0, which is Toast.LENGTH_SHORT. For example, mask 3 shows a short toast from
        // the application context.
        showToast(message, (mask & 1) != 0 ? null : context, (mask & 2) != 0 ? 0 : duration);
    }
}
