/*
 * Runs once the storage permission is granted and opens the reader activity through ARouter. It
 * passes the book and chapter ids from the chapter bean held by the originating click listener.
 */
package com.bririnor.njread.adapter;

import android.content.Context;

import java.util.List;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yanzhenjie.permission.Action;

/**
 * 开启阅读
 */
final class ReaderPermissionGrantedAction<T> implements Action<List<String>> {
    /**
     * Gives access to the chapter bean clicked, whose ids are read here when the permission is
     * granted.
     */
    final ReadPermissionClickListener clickListener;
    final Context context;

    ReaderPermissionGrantedAction(ReadPermissionClickListener readPermissionClickListener, Context context) {
        this.clickListener = readPermissionClickListener;
        this.context = context;
    }

    @Override
    public final void onAction(List<String> it) {
        // The list of granted permissions is ignored, and any grant leads to navigation with the
        // context captured at click time.
        ARouter.getInstance().build("/activity/reader")
            .withLong("bookId", this.clickListener.bookProgress.getBookId())
            .withLong("chapterId", this.clickListener.bookProgress.getChapterId())
            .navigation(this.context);
    }
}
