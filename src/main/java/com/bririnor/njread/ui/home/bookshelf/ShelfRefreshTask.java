/*
 * Runnable that pushes a list of shelf books to the presenter's view, and does nothing when the
 * view is null or detached.
 */
package com.bririnor.njread.ui.home.bookshelf;

import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.ui.base.Presenter;

import java.util.ArrayList;
import java.util.List;

final class ShelfRefreshTask implements Runnable {
    final List books;
    final BookShelfPresenter shelf;

    ShelfRefreshTask(BookShelfPresenter bookShelfPresenter, List list) {
        this.shelf = bookShelfPresenter;
        this.books = list;
    }

    @Override
    public final void run() {
        Presenter view = this.shelf.getView();
        if (view != null && view.isAttached()) {
            List<CollBookBean> list = this.books;
            // The view gets its own copy, so later changes to the source list do not reach it; a
            // null list is passed as null.
            ArrayList arrayList = list == null ? null : new ArrayList(list);
            this.shelf.getView().showBooks(arrayList);
        }
    }
}
