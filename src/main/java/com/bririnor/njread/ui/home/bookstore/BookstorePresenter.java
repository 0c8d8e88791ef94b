/*
 * Bookstore presenter contract: loadPage(i) loads page i of the store list.
 */
package com.bririnor.njread.ui.home.bookstore;

import com.bririnor.njread.ui.base.BasePresenter;

public abstract class BookstorePresenter extends BasePresenter {
    public abstract void loadPage(int i);
}
