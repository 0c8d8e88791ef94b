package com.bririnor.njread.prefs;

import java.io.File;

/**
 * Deletes a file, or a folder with everything in it.
 */
public final class FileCleaner {

    public static void clear(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                clear(child);
            }
        }
        file.delete();
    }
}
