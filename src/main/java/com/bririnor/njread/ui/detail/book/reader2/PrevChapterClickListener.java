package com.bririnor.njread.ui.detail.book.reader2;

import android.view.View;

import com.bririnor.njread.dialog.ToastKt;
import com.bririnor.njread.widget.reader.page.PageLoader;

final class PrevChapterClickListener implements View.OnClickListener {

    final ReadFragment fragment;

    PrevChapterClickListener(ReadFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * On the first chapter a toast says so; otherwise the loader moves back one chapter. Without
     * a loader, nothing happens.
     */
    @Override
    public final void onClick(View it) {
        PageLoader loader = ReadFragment.getPageLoader(fragment);
        if (loader == null) {
            return;
        }
        if (loader.isFirstChapter()) {
            ToastKt.showToast$default("已经是第一章", null, 0, 3, null);
        } else {
            loader.skipToChapter(loader.getChapterIndex() - 1);
        }
    }
}
