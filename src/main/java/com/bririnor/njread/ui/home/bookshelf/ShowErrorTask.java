/*
 * Runnable that shows an API error's message on the presenter's view only while that view exists
 * and is attached; otherwise the error is dropped.
 */
package com.bririnor.njread.ui.home.bookshelf;

import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.ui.base.Presenter;

final class ShowErrorTask implements Runnable {
    final ApiException error;
    final BookShelfPresenter shelf;

    ShowErrorTask(BookShelfPresenter bookShelfPresenter, ApiException apiException) {
        this.shelf = bookShelfPresenter;
        this.error = apiException;
    }

    @Override
    public final void run() {
        Presenter view = this.shelf.getView();
        if (view != null && view.isAttached()) {
            this.shelf.getView().showMessage(this.error.getMessage());
        }
    }
}
