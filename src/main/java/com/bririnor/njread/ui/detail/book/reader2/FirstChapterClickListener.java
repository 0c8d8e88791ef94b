package com.bririnor.njread.ui.detail.book.reader2;

import android.view.View;

import com.bririnor.njread.dialog.ToastKt;
import com.bririnor.njread.widget.reader.page.PageLoader;

final class FirstChapterClickListener implements View.OnClickListener {

    final ReadFragment fragment;

    FirstChapterClickListener(ReadFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The toast appears only when a loader exists and isFirstChapter returns false. Without a
     * loader, nothing is shown.
     */
    @Override
    public final void onClick(View it) {
        PageLoader loader = ReadFragment.getPageLoader(fragment);
        boolean isNotFirst = (loader != null ? !loader.isFirstChapter() : false);
        if (isNotFirst) {
            ToastKt.showToast("已经是第一章", null, 0, 3, null);
        }
    }
}
