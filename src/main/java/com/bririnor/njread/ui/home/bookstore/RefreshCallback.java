/*
 * Receives the home groups for a bookstore refresh. On success it hides the skeleton and replaces
 * the view's list; on failure it shows the refresh error. Nothing happens once the view is
 * detached.
 */
package com.bririnor.njread.ui.home.bookstore;

import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.HomeGroupBean;

import java.util.ArrayList;
import java.util.List;

public final class RefreshCallback implements NJReadApi.ApiCallback<List<HomeGroupBean>> {
    final BookstorePresenterImpl presenter;

    RefreshCallback(BookstorePresenterImpl bookstorePresenterImpl) {
        this.presenter = bookstorePresenterImpl;
    }

    @Override
    public void onSubscribe(ApiException apiException) {
        if (this.presenter.getView().isAttached()) {
            this.presenter.getView().showRefreshError(apiException.getMessage());
        }
    }

    @Override
    public void onSuccess(List<HomeGroupBean> list) {
        if (this.presenter.getView().isAttached()) {
            this.presenter.getView().hideSkeleton();
            BookstoreView view = this.presenter.getView();
            // A null reply clears the list instead of leaving old groups on screen.
            if (list == null) {
                list = new ArrayList();
            }
            view.showBooks(list);
        }
    }
}
