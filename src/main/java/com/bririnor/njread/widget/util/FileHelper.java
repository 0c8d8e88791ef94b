package com.bririnor.njread.widget.util;

import java.io.File;
import java.io.IOException;

/**
 * Gives the file at a path, creating its folders and the file itself when missing.
 */
public class FileHelper {

    public static File getFile(String path) {
        File file = new File(path);
        try {
            if (path.endsWith(File.separator)) {
                file.mkdirs();
            } else if (!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
