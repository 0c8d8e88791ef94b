/*
 * Holds app-wide constants: the book cache directory path and date and time format patterns.
 */
package com.bririnor.njread.prefs;

import java.io.File;

import com.bririnor.njread.widget.util.FileUtils;

public final class Constants {

    public static final Constants INSTANCE = new Constants();

    /**
     * Computed once when the class loads, from FileUtils.getCachePath; it ends with a separator,
     * so a file name can be appended directly.
     */
    public static final String BOOK_CACHE_DIR = FileUtils.getCachePath() + File.separator + "book_cache" + File.separator;

    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    public static final String TIME_FORMAT = "HH:mm";

    public final static String DATE_FORMAT = "yyyy-MM-dd";

    private Constants() {
    }
}
