package com.bririnor.njread.ui.newBook;

import com.bririnor.njread.ui.base.Presenter;

/**
 * The new-book view gets its presenter through attachView.
 */
public interface NewBookView extends Presenter<NewBookPresenter> {
}
