package com.bririnor.njread.ui.detail.book.reader2;

import android.util.Log;

import com.bririnor.njread.widget.reader.page.PageLoader;
import com.bririnor.njread.widget.reader.page.PageView;

public final class PageViewListener implements PageView.PageViewCallback {

    final ReadFragment fragment;

    PageViewListener(ReadFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returning true consumes back. Without a loader in status 3, the result is the inverse of
     * dismissMenuOrDialogOf.
     */
    @Override
    public boolean interceptBack() {
        PageLoader loader = ReadFragment.getPageLoader(fragment);
        if (loader == null || loader.getStatus() != 3) {
            return !ReadFragment.dismissMenuOrDialogOf(fragment);
        } else {
            if (ReadFragment.getBook(fragment) == null) {
                ReaderPresenterBase presenter = ReadFragment.getPresenter(fragment);
                if (presenter != null) {
                    presenter.clearDisposables();
                }
            } else {
                loader = ReadFragment.getPageLoader(fragment);
                if (loader != null) {
                    loader.cancelLoad();
                }
            }
            return true;
        }
    }

    @Override
    public void onNextPage() {
        Log.i("read_page1", "下一页");
    }

    @Override
    public void onPrevPage() {
    }

    @Override
    public void onMenuShow() {
        ReadFragment.toggleMenusOf(fragment, true);
    }

    @Override
    public void cancel() {
    }
}
