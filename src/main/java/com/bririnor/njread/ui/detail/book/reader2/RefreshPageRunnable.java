/*
 * Run 500 ms after a navigation arrives, it asks the reader fragment's page loader to refresh the
 * current chapter, and does nothing while no page loader exists.
 */
package com.bririnor.njread.ui.detail.book.reader2;

import com.bririnor.njread.widget.reader.page.PageLoader;

// 定义一个刷新章节的方法
final class RefreshPageRunnable implements Runnable {
    final ChapterNavigationCallback navCallback;

    RefreshPageRunnable(ChapterNavigationCallback callback) {
        this.navCallback = callback;
    }

    @Override
    public final void run() {
        PageLoader pageLoader = ReadFragment.getPageLoader(this.navCallback.fragment);
        if (pageLoader != null) {
            pageLoader.refreshChapter();
        }
    }
}
