/*
 * Turns the recommendations response into the view's recommendation grid. Each BookBean is
 * converted to a CollBookBean in order and passed to showChapters. An error, a null list or an
 * empty list calls showLoading instead, which hides the section. Every branch first checks that
 * the view exists and is attached.
 */
package com.bririnor.njread.ui.detail.book;

import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.BookBean;
import com.bririnor.njread.bean.CollBookBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class RecommendCallback implements NJReadApi.ApiCallback<List<BookBean>> {
    final BookDetailPresenterImpl presenter;

    RecommendCallback(BookDetailPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * The error path hides the recommendations and shows no message.
     */
    @Override
    public void onSubscribe(ApiException throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        BookDetailView bookView = presenter.getView();
        if (bookView != null && bookView.isAttached()) {
            presenter.getView().showLoading();
        }
    }

    @Override
    public void onSuccess(List<BookBean> requestedBooks) {
        // A null list and an empty list are handled alike.
        if ((requestedBooks == null ? true : requestedBooks.isEmpty())) {
            BookDetailView bookView = presenter.getView();
            if (bookView != null && bookView.isAttached()) {
                presenter.getView().showLoading();
            }
        } else {
            BookDetailView bookView = presenter.getView();
            if (bookView != null && bookView.isAttached()) {
                BookDetailView bookView2 = presenter.getView();
                // Because the argument is a collection, the initial capacity is its size.
                ArrayList<CollBookBean> books = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(requestedBooks, 10));
                Iterator<BookBean> it = requestedBooks.iterator();
                while (it.hasNext()) {
                    books.add(it.next().convertToCollBookBean());
                }
                bookView2.showChapters(books);
            }
        }
    }
}
