/*
 * Opens the reader for a chapter after requesting the storage permission group through
 * AndPermission. If the permission is granted, ReaderPermissionGrantedAction navigates using the
 * clicked view's context. If it is denied, StorageDeniedCallback shows a toast.
 */
package com.bririnor.njread.adapter;

import android.content.Context;
import android.view.View;

import com.bririnor.njread.bean.BookChapterBean;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.runtime.Permission;

/**
 * 开启阅读界面
 */
final class ReadPermissionClickListener implements View.OnClickListener {
    final ChapterBinder.ChapterHolder holder;
    /**
     * Supplies the bookId and chapterId, which are read only when the permission is granted.
     */
    final BookChapterBean bookProgress;

    ReadPermissionClickListener(ChapterBinder.ChapterHolder chapterHolder, BookChapterBean progress) {
        holder = chapterHolder;
        bookProgress = progress;
    }

    @Override
    public final void onClick(View it) {
        // The clicked view's context is captured now and handed to the granted action for
        // navigation. The permission request itself uses the holder row's context.
        Context context = it.getContext();
        View view = holder.itemView;
        AndPermission.with(view.getContext()).runtime().permission(new String[][]{Permission.Group.STORAGE}).onGranted(new ReaderPermissionGrantedAction(this, context)).onDenied(StorageDeniedCallback.instance).start();
    }
}
