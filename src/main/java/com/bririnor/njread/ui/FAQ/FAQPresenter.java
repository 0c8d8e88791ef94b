/*
 * Presenter contract for the FAQ screen, adding clearDisposables, which the fragment calls to
 * start loading.
 */
package com.bririnor.njread.ui.FAQ;

import com.bririnor.njread.ui.base.BasePresenter;

public abstract class FAQPresenter extends BasePresenter {
    public abstract void clearDisposables();
}
