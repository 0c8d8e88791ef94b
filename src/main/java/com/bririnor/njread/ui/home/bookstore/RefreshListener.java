/*
 * Turns the refresh layout's pull and load-more gestures into presenter page loads. The page
 * number is kept in the fragment so both gestures share it.
 */
package com.bririnor.njread.ui.home.bookstore;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * onRefresh() refreshes from page 1; onLoadMore() loads the page after the current one.
 */
public final class RefreshListener implements OnRefreshLoadMoreListener {
    final BookstoreFragment bookstore;

    RefreshListener(BookstoreFragment bookstoreFragment) {
        this.bookstore = bookstoreFragment;
    }

    @Override
    public void onRefresh(RefreshLayout jVar) {
        // Resetting to 1 makes the next load-more ask for page 2.
        BookstoreFragment.setPageOf(this.bookstore, 1);
        BookstorePresenter presenter = BookstoreFragment.getPresenterOf(this.bookstore);
        if (presenter != null) {
            presenter.loadPage(BookstoreFragment.getPageOf(this.bookstore));
        }
        // Re-enables load-more, which an empty page or either kind of error had turned off.
        jVar.setNoMoreData(false);
    }

    @Override
    public void onLoadMore(RefreshLayout jVar) {
        BookstoreFragment bookstoreFragment = this.bookstore;
        // The page advances before the request, even when no presenter is set; example: after page
        // 3, load-more asks for 4.
        BookstoreFragment.setPageOf(bookstoreFragment, BookstoreFragment.getPageOf(bookstoreFragment) + 1);
        BookstorePresenter presenter = BookstoreFragment.getPresenterOf(this.bookstore);
        if (presenter != null) {
            presenter.loadPage(BookstoreFragment.getPageOf(this.bookstore));
        }
    }
}
