/*
 * Time helpers. currentServerTime corrects the local clock by the offset stored in AppPrefs.
 * formatDate renders a millisecond timestamp as a yyyy-MM-dd string in the device's default locale
 * and time zone.
 */
package com.bririnor.njread.prefs;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DateUtil {

    private DateUtil() {
    }

    public static final DateUtil instance;


    public static final long currentServerTime() {
        // The stored offset is local minus server, e.g. 1,005,000 ms local less 5,000 gives 1,000,000.
        return System.currentTimeMillis() - AppPrefs.getTimeDifference();
    }

    public static final String formatDate(long timestamp) {
        // A new formatter per call, since SimpleDateFormat is not thread-safe and a shared one
        // would need locking.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        // format(Object) takes the boxed long as epoch milliseconds.
        String dateStr = dateFormat.format(timestamp);
        return dateStr;
    }

    static {
        DateUtil dateUtil = new DateUtil();
        instance = dateUtil;
    }
}
