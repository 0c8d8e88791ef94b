/*
 * Receives the outcome of one ranked-book page request and passes it to the screen with the page
 * that was asked for, so the view can tell a refresh from a load-more. Both paths act only when
 * the presenter has a view and isAttached reports it alive. Both hide the skeleton before showing
 * anything.
 */
package com.bririnor.njread.ui.rank.sub.recommend;

import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.bean.BookBean;
import com.bririnor.njread.bean.CollBookBean;

import java.util.ArrayList;
import java.util.List;

public final class RecommendRankLoadCallback implements NJReadApi.ApiCallback<List<BookBean>> {
    final RecommendRankPresenterImpl presenter;
    final int page;

    RecommendRankLoadCallback(RecommendRankPresenterImpl presenter, int page) {
        this.presenter = presenter;
        this.page = page;
    }

    @Override
    public void onSubscribe(ApiException throwable) {
        RecommendRankView view = presenter.getView();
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
        Presenter<RecommendRankPresenter> view = presenter.getView();
        if (view != null) {
            if (view.isAttached()) {
                presenter.getView().hideSkeleton();
                RecommendRankView view2 = presenter.getView();
                ArrayList<CollBookBean> arrayList;
                int i = page;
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
