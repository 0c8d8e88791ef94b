package com.bririnor.njread.ui.detail.book.reader2;

import android.view.View;

import com.bririnor.njread.widget.reader.page.PageLoader;

import com.alibaba.android.arouter.launcher.ARouter;

final class BookEndClickListener implements View.OnClickListener {

    final ReadFragment fragment;

    BookEndClickListener(ReadFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Navigates only when a loader exists and isLastChapter returns false. Without a loader,
     * nothing happens.
     */
    @Override
    public final void onClick(View it) {
        PageLoader loader = ReadFragment.getPageLoader(fragment);
        boolean isNotLast = loader != null ? !loader.isLastChapter() : false;
        if (isNotLast) {
            ARouter.getInstance().build("/activity/book_end").withSerializable("mCollBookBean", ReadFragment.getBook(fragment)).navigation();
        }
    }
}
