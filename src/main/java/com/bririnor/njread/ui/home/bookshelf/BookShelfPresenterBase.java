/*
 * Abstract contract of the bookshelf presenter, plus a static helper for calling getBookShelf with
 * needSync left out.
 */
package com.bririnor.njread.ui.home.bookshelf;

import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.ui.base.BasePresenter;

public abstract class BookShelfPresenterBase extends BasePresenter {
    /**
     * When bit 0 of mask is set, needSync counts as omitted and false is used. Mask 1 calls
     * getBookShelf(false), mask 0 passes needSync through, and a non-null handler is rejected with
     * an exception.
     */
    public static void getBookShelf$default(BookShelfPresenterBase presenter, boolean needSync, int mask, Object handler) {
        if (handler != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getBookShelf");
        }
        presenter.getBookShelf((mask & 1) != 0 ? false : needSync);
    }

    public abstract void showBookRefreshing(long bookId);

    public abstract void addBook(final CollBookBean book);

    public abstract void getBookShelf(boolean needSync);

    public abstract void deleteBooks(long... bookIds);

    public abstract void loadAutoAddBooks();

}
