/*
 * Handles the outcome of a single page request. It checks that the view is still attached, hides
 * the skeleton, and forwards either the error or the converted CollBookBean list. The page number
 * is fixed when the request is made, so the view can tell a refresh from a load-more even if the
 * fragment's counter has since moved.
 */
package com.bririnor.njread.ui.newBook.sub;

import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.BookBean;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.ui.base.Presenter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SubNewBookLoadCallback implements NJReadApi.ApiCallback {

    final SubNewBookPresenterImpl presenter;

    final int page;

    @Override
    public void onSubscribe(ApiException throwable) {
        // clearDisposables returns the presenter's view, not the presenter.
        Presenter view = presenter.clearDisposables();
        if (view != null && view.isAttached()) {
            presenter.clearDisposables().hideSkeleton();
            presenter.clearDisposables().onLoadError(page, throwable.getMessage());
        }

    }

    public void onSuccess(List<BookBean> bookBeans) {
        Presenter attachedView = presenter.clearDisposables();
        if (attachedView != null && attachedView.isAttached()) {
            presenter.clearDisposables().hideSkeleton();
            SubNewBookView view = presenter.clearDisposables();
            int page = this.page;
            ArrayList<CollBookBean> collBookBeans;
            if (bookBeans != null) {
                // The capacity matches the incoming size, or 10 when the input is not a
                // Collection.
                collBookBeans = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bookBeans, 10));
                Iterator<BookBean> iterator = bookBeans.iterator();

                while(iterator.hasNext()) {
                    collBookBeans.add(iterator.next().convertToCollBookBean());
                }
            } else {
                // Passing null on is handled by onLoadSuccess, which treats it like an empty page.
                collBookBeans = null;
            }

            view.onLoadSuccess(page, collBookBeans);
        }

    }

    @Override
    public void onSuccess(Object result) {
        // Bridges the untyped callback to the list overload through an unchecked cast.
        onSuccess((List) result);
    }

    SubNewBookLoadCallback(SubNewBookPresenterImpl presenter, int page) {
        super();
        this.presenter = presenter;
        this.page = page;
    }
}
