/*
 * Callback from the page view that decides whether a touch reaches the page and opens the menus
 * when the page requests it. In the loader's error state, a touch cancels pending work instead:
 * the presenter's disposables when no book is set, otherwise the loader's load.
 */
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
     * Returning true lets the touch go on to the page. Without a loader in the error state, the
     * result is the inverse of dismissMenuOrDialogOf.
     */
    @Override
    public boolean allowTouch() {
        PageLoader loader = ReadFragment.getPageLoader(fragment);
        if (loader == null || loader.getStatus() != PageLoader.STATUS_ERROR) {
            return !ReadFragment.dismissMenuOrDialogOf(fragment);
        } else {
            // Both error branches end by allowing the touch, whether or not a presenter or loader
            // exists to cancel.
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
        // The menu request is forwarded with true, the same argument the drawer and settings
        // buttons pass.
        ReadFragment.toggleMenusOf(fragment, true);
    }

    @Override
    public void cancel() {
    }
}
