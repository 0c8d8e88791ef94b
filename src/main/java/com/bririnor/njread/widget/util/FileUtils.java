/*
 * Helpers for the app's cache. They pick the cache directory, build and check per-chapter file
 * paths under Constants.BOOK_CACHE_DIR, delete one file or clear the whole text cache, and stamp a
 * book id onto chapters.
 */
package com.bririnor.njread.widget.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.bririnor.njread.NovelReaderApp;
import com.bririnor.njread.bean.BookChapterBean;
import com.bririnor.njread.prefs.Constants;
import com.bririnor.njread.prefs.FileCleaner;

/**
 * 文件工具类。提供对文件数据的操作
 */
public class FileUtils {

    /**
     * 缓存目录：外部缓存可用时用它，否则用内部缓存
     */
    public static String getCachePath() {
        File dir = NovelReaderApp.getInstance().getExternalCacheDir();
        return (dir != null ? dir : NovelReaderApp.getInstance().getCacheDir()).getAbsolutePath();
    }

    /**
     * 为章节列表设置 bookId 的值
     */
    public static List<BookChapterBean> withBookId(List<BookChapterBean> data, long bookId) {
        // The returned list is new but holds the same chapter objects. Those objects are changed
        // in place, so the input list's elements get the id too.
        List<BookChapterBean> newData = new ArrayList<>(data.size());
        for (BookChapterBean e : data) {
            e.setBookId(bookId);
            newData.add(e);
        }
        return newData;
    }

    /**
     * 清除文本缓存
     */
    public static void clearCache() {
        FileCleaner.clear(FileHelper.getFile(Constants.BOOK_CACHE_DIR));
    }

    /**
     * 删除章节缓存文件
     */
    public static void deleteBook(String folderName, String name) {
        // The boolean from delete is ignored, so a missing file causes no error.
        getBookFile(folderName, name).delete();
    }

    /**
     * 返回小说章节的缓存文件
     */
    public static File getBookFile(String folderName, String name) {
        // Example: folder "12" and name "3" give BOOK_CACHE_DIR + "12/3.nj" with a / separator.
        return FileHelper.getFile(Constants.BOOK_CACHE_DIR + folderName + File.separator + name + ".nj");
    }

    public static boolean bookFileExists(String folderName, String name) {
        // Same path as getBookFile, but built with a plain File rather than through FileHelper.
        final File file = new File(Constants.BOOK_CACHE_DIR + folderName + File.separator + name + ".nj");
        return file.exists();
    }
}
