package com.bririnor.njread.ui.detail.book.reader2;

import android.view.View;

import com.bririnor.njread.widget.reader.page.PageLoader;

import com.alibaba.android.arouter.launcher.ARouter;

final class NextChapterClickListener implements View.OnClickListener {

    final ReadFragment fragment;

    NextChapterClickListener(ReadFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * On the last chapter the book-end page opens; otherwise the loader moves on one chapter.
     * Without a loader, nothing happens.
     */
    @Override
    public final void onClick(View it) {
        PageLoader loader = ReadFragment.getPageLoader(fragment);
        if (loader == null) {
            return;
        }
        if (loader.isLastChapter()) {
            ARouter.getInstance().build("/activity/book_end").withSerializable("mCollBookBean", ReadFragment.getBook(fragment)).navigation();
        } else {
            loader.skipToChapter(loader.getChapterIndex() + 1);
        }
    }
}
