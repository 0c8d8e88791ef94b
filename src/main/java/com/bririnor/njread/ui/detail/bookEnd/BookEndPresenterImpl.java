/*
 * Presenter for the book-end screen that keeps the book and view given at construction and binds
 * itself to the view. It issues two NJReadApi requests, and their callbacks report back to the
 * view. One fetches recommendations for the book's id; the other fetches a string used as the
 * share dialog's link.
 */
package com.bririnor.njread.ui.detail.bookEnd;

import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.CollBookBean;

public final class BookEndPresenterImpl extends BookEndPresenter {

    private final CollBookBean book;   //书籍数据封装类
    private final BookEndView view;

    @Override
    public CollBookBean getBook() {
        return book;
    }

    public final BookEndView getView() {
        return view;
    }

    public BookEndPresenterImpl(BookEndView view, CollBookBean book) {
        this.view = view;
        this.book = book;
        Presenter baseView = this.view;
        if (baseView != null) {
            baseView.attachView(this);
        }

    }

    @Override
    public void clearDisposables() {
        NJReadApi api = NJReadApi.Companion.getINSTANCE();
        // With no book the id is 0, and the request is still sent.
        long bookId = book != null ? book.get_id() : 0L;

        // the two nullable middle arguments keep their defaults (mask 6)
        NJReadApi.fetchRecommend$default(api, bookId, null, null, new RecommendListCallback(this), this, 6, null);
    }

    @Override
    public void shareBook() {
        // The string fetched here becomes the share link; on failure the view opens the dialog
        // with its default link.
        NJReadApi.Companion.getINSTANCE().fetchLatestVersion(new ShareLinkCallback(this), this);
    }
}
