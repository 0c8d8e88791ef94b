/*
 * Receives the recommended-books response and passes it to the book-end view only while that view
 * is attached. A failure, an empty list or a null list shows the empty state. Otherwise each
 * BookBean is converted to a CollBookBean in order, and the new list goes to showRecommendBooks.
 * Nothing reaches the view once it has been detached.
 */
package com.bririnor.njread.ui.detail.bookEnd;

import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.BookBean;
import com.bririnor.njread.bean.CollBookBean;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class RecommendListCallback implements NJReadApi.ApiCallback<List<BookBean>> {
    final BookEndPresenterImpl presenter;

    RecommendListCallback(BookEndPresenterImpl presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(ApiException throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        Presenter baseView = this.presenter.getView();
        if (baseView != null && baseView.isAttached()) {
            this.presenter.getView().showEmptyState();
        }

    }

    @Override
    public void onSuccess(List<BookBean> list) {
        if (list == null || list.isEmpty()) {
            Presenter baseView = this.presenter.getView();
            if (baseView != null && baseView.isAttached()) {
                this.presenter.getView().showEmptyState();
            }
        } else {
            Presenter baseView = this.presenter.getView();
            if (baseView != null && baseView.isAttached()) {
                BookEndView view = this.presenter.getView();
                // Because list is a Collection, the capacity equals its size (for example 6 for
                // six books); 10 applies only to non-collections.
                ArrayList<CollBookBean> books = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
                Iterator<BookBean> iterator = list.iterator();

                while (iterator.hasNext()) {
                    // Conversion keeps the response order, so the rows appear as the API sent
                    // them.
                    books.add(iterator.next().convertToCollBookBean());
                }

                view.showRecommendBooks(books);
            }
        }

    }
}
