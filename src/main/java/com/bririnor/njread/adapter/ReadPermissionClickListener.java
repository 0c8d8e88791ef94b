package com.bririnor.njread.adapter;

import android.content.Context;
import android.view.View;

import com.bririnor.njread.data.bean.BookChapterBean;

/**
 * 开启阅读界面
 */
final class ReadPermissionClickListener implements View.OnClickListener {
    final ChapterBinder.ChapterHolder holder;
    final BookChapterBean bookProgress;

    ReadPermissionClickListener(ChapterBinder.ChapterHolder chapterHolder, BookChapterBean progress) {
        holder = chapterHolder;
        bookProgress = progress;
    }

    @Override
    public final void onClick(View it) {
        Context context = it.getContext();
        View view = holder.itemView;
        // The request uses the row's context. On grant the reader opens with the tapped view's
        // context. On denial a toast explains the need.
        com.yanzhenjie.permission.b_2.a(view.getContext()).a().a(new String[][]{com.yanzhenjie.permission.e.h_2.i}).a(new ReaderPermissionGrantedAction(this, context)).b(StorageDeniedCallback.instance).start();
    }
}
