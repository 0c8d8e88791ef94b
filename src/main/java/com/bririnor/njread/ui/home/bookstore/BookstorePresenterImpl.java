/*
 * Loads bookstore pages for a BookstoreView and binds itself to that view in its constructor. Page
 * 1 fetches the rank list for a refresh through RefreshCallback, and any other page fetches a
 * plain book list through LoadMoreCallback. Both requests use the channel from AppPrefs and pass
 * this presenter along.
 */
package com.bririnor.njread.ui.home.bookstore;

import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.prefs.AppPrefs;

public final class BookstorePresenterImpl extends BookstorePresenter {
    /**
     * Rank page last asked for. It starts at 0, so the first refresh asks for 1; example: after
     * 10001 comes 1.
     */
    private int pageIndex;
    private final BookstoreView view;

    @Override
    public void loadPage(int i) {
        // Nothing is fetched for a null or detached view.
        if (this.view != null && this.view.isAttached()) {
            if (i == 1) {
                // Each refresh asks for the next rank page, starting over after 10000.
                if (this.pageIndex > 10000) {
                    this.pageIndex = 1;
                } else {
                    this.pageIndex++;
                }
                NJReadApi.Companion.getINSTANCE().fetchRankList(AppPrefs.getInitChannel(), this.pageIndex, new RefreshCallback(this), this);
            } else {
                NJReadApi.Companion.getINSTANCE().fetchBookList(i, AppPrefs.getInitChannel(), new LoadMoreCallback(this), this);
            }
        }
    }

    public BookstorePresenterImpl(BookstoreView bookstoreView) {
        this.view = bookstoreView;
        if (this.view != null) {
            this.view.attachView(this);
        }
    }

    public final BookstoreView getView() {
        return this.view;
    }
}
