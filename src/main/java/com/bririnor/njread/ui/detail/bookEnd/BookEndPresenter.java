/*
 * Presenter contract for the book-end screen: it supplies the book, fetches recommendations and
 * starts sharing.
 */
package com.bririnor.njread.ui.detail.bookEnd;

import com.bririnor.njread.ui.base.BasePresenter;
import com.bririnor.njread.bean.CollBookBean;

//Presenter
public abstract class BookEndPresenter extends BasePresenter {
    public abstract void clearDisposables();

    public abstract CollBookBean getBook();

    public abstract void shareBook();
}
