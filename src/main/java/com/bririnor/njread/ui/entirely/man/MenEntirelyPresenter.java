/*
 * Abstract presenter whose refresh and clearDisposables are called by the list's refresh listener
 * on pull-to-refresh and load-more.
 */
package com.bririnor.njread.ui.entirely.man;

import com.bririnor.njread.ui.base.BasePresenter;

public abstract class MenEntirelyPresenter extends BasePresenter {

    public abstract void clearDisposables();

    public abstract void refresh();
}
