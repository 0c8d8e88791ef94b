package com.bririnor.njread.ui.home.bookshelf;

import com.bririnor.njread.bean.CollBookBean;

import java.util.List;

/**
 * Either outcome of the local book list load continues to the update check.
 */
public final class BookListObserver implements c.a.q<List<CollBookBean>> {
    final BookShelfPresenter shelf;

    BookListObserver(BookShelfPresenter bookShelfPresenter) {
        this.shelf = bookShelfPresenter;
    }

    @Override
    public void onSubscribe(c.a.b.b_2 disposable) {
    }

    @Override
    public void onSuccess(List<CollBookBean> list) {
        BookShelfPresenter.invokeCheckUpdatedBooks(this.shelf, list);
    }

    @Override
    public void onError(Throwable th) {
        // A failed load passes null rather than stopping the update check.
        BookShelfPresenter.invokeCheckUpdatedBooks(this.shelf, null);
    }
}
