/*
 * Receives the single result of a bookshelf load and forwards it to
 * BookShelfPresenter.invokeOnBookShelfLoaded. A loaded list is passed on as it is, and any error
 * is passed on as a null list, so the presenter's handler gets null when loading fails.
 */
package com.bririnor.njread.ui.home.bookshelf;

import com.bririnor.njread.bean.CollBookBean;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import java.util.List;

public final class BookListObserver implements SingleObserver<List<CollBookBean>> {
    final BookShelfPresenter shelf;

    BookListObserver(BookShelfPresenter bookShelfPresenter) {
        this.shelf = bookShelfPresenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onSuccess(List<CollBookBean> list) {
        BookShelfPresenter.invokeOnBookShelfLoaded(this.shelf, list);
    }

    @Override
    public void onError(Throwable th) {
        BookShelfPresenter.invokeOnBookShelfLoaded(this.shelf, null);
    }
}
