/*
 * Presenter contract for the category screen: loadCategories plus clearDisposables.
 */
package com.bririnor.njread.ui.home.category;

import com.bririnor.njread.ui.base.BasePresenter;

public abstract class CategoryPresenter extends BasePresenter {
    public abstract void loadCategories();
    
    public abstract void clearDisposables();
}
