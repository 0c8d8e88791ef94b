/*
 * Receives the outcome of one book-page request and passes it to the screen with the page that was
 * asked for, so the view can tell a refresh from a load-more. Both paths act only when the
 * presenter has a view and isAttached reports it alive. Both hide the skeleton before showing
 * anything.
 */
package com.bririnor.njread.ui.rank.sub.hot;

import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.bean.BookBean;
import com.bririnor.njread.bean.CollBookBean;

import java.util.ArrayList;
import java.util.List;

public final class HotRankLoadCallback implements NJReadApi.ApiCallback<List<BookBean>> {
    final HotRankPresenterImpl presenter;
    final int page;

    HotRankLoadCallback(HotRankPresenterImpl presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onSubscribe(ApiException throwable) {
        HotRankView view = presenter.getView();
        if (view != null) {
            if (view.isAttached()) {
                presenter.getView().hideSkeleton();
                // The failure message goes to showError together with this callback's page.
                presenter.getView().showError(page, throwable.getMessage());
            }
        }
    }

    @Override
    public void onSuccess(List<BookBean> books) {
        Presenter<HotRankPresenter> view = presenter.getView();
        if (view != null) {
            if (view.isAttached()) {
                presenter.getView().hideSkeleton();
                HotRankView view2 = presenter.getView();
                int i = page;
                ArrayList<CollBookBean> arrayList;
                // A null response stays null rather than becoming an empty list, and showBooks
                // handles it the same as an empty one.
                if (books == null) {
                    arrayList = null;
                } else {
                    arrayList = new ArrayList<>();
                    for (BookBean item : books) {
                        arrayList.add(item.convertToCollBookBean());
                    }
                }
                view2.showBooks(i, arrayList);
            }
        }
    }
}
