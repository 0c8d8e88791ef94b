/*
 * Waits for an ARouter navigation to arrive, then after 500 ms asks the reader fragment's page
 * loader to refresh the current chapter. Lost, found and interrupted navigations are ignored.
 */
package com.bririnor.njread.ui.detail.book.reader2;

import android.os.Handler;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.orhanobut.logger.Logger;

// 定义一个刷新章节的回调
public final class ChapterNavigationCallback implements NavigationCallback {
    final ReadFragment fragment;

    ChapterNavigationCallback(ReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onArrival(Postcard postcard) {
        Logger.d("[chapterRefresh] onArrival");
        // The Handler uses the calling thread's Looper, so the refresh runs on that thread.
        new Handler().postDelayed(new RefreshPageRunnable(this), 500);
    }

    @Override
    public void onLost(Postcard postcard) {
    }

    @Override
    public void onFound(Postcard postcard) {
    }

    @Override
    public void onInterrupt(Postcard postcard) {
    }
}
