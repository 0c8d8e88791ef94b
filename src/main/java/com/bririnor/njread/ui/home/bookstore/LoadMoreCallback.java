/*
 * Receives one load-more page of books for the bookstore. On success, each BookBean is converted
 * to a CollBookBean and the whole list is appended to the view. On failure, the error message goes
 * to showLoadMoreError. Both paths do nothing once the view is detached.
 */
package com.bririnor.njread.ui.home.bookstore;

import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.BookBean;
import com.bririnor.njread.bean.CollBookBean;

import java.util.ArrayList;
import java.util.List;

public final class LoadMoreCallback implements NJReadApi.ApiCallback<List<BookBean>> {
    final BookstorePresenterImpl presenter;

    LoadMoreCallback(BookstorePresenterImpl bookstorePresenterImpl) {
        this.presenter = bookstorePresenterImpl;
    }

    @Override
    public void onSubscribe(ApiException apiException) {
        if (this.presenter.getView().isAttached()) {
            this.presenter.getView().showLoadMoreError(apiException.getMessage());
        }
    }

    @Override
    public void onSuccess(List<BookBean> list) {
        if (this.presenter.getView().isAttached()) {
            BookstoreView view = this.presenter.getView();
            ArrayList<CollBookBean> arrayList = new ArrayList<>();
            // A null reply becomes an empty list, which the view treats as the last page.
            if (list != null) {
                for (BookBean bookBean : list) {
                    arrayList.add(bookBean.convertToCollBookBean());
                }
            }
            view.appendBooks(arrayList);
        }
    }
}
