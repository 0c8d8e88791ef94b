/*
 * Presenter contract for the sub-category list: refresh and clearDisposables.
 */
package com.bririnor.njread.ui.home.category.sub;

import com.bririnor.njread.ui.base.BasePresenter;

public abstract class CategorySubPresenter extends BasePresenter {
    public abstract void clearDisposables();
    
    public abstract void refresh();
}
