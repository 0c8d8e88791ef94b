/*
 * Presenter for the category list: the constructor registers it with the view, and loadCategories
 * asks the API for shelf items, with CategoryLoadCallback delivering the result.
 */
package com.bririnor.njread.ui.home.category;

import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.api.NJReadApi;

public final class CategoryPresenterImpl extends CategoryPresenter {
    /**
     * Starts false; CategoryLoadCallback sets it true after a success and false after an error.
     */
    private boolean loading;
    private final CategoryView view;
    private final int type;
    
    
    public CategoryPresenterImpl(CategoryView categoryView, int type) {
        this.view = categoryView;
        this.type = type;
        Presenter presenter = this.view;
        if (presenter != null) {
            presenter.attachView(this);
        }
    }
    
    public static final void setLoading(CategoryPresenterImpl categoryPresenterImpl, boolean loading) {
        categoryPresenterImpl.loading = loading;
    }
    
    @Override
    public void clearDisposables() {
        Presenter presenter = this.view;
        if (presenter != null && presenter.isAttached()) {
            // Fetches again only while the flag is false, that is before any success or after an
            // error; once a fetch has succeeded this call does nothing.
            if (!this.loading) {
                loadCategories();
            }
        }
    }
    
    @Override
    public void loadCategories() {
        int shelfType;
        // Type 0 maps to shelf type 1; any other value, such as 1 or -1, maps to 2.
        if (this.type == 0) {
            shelfType = 1;
        } else {
            shelfType = 2;
        }
        // 4 is the default-argument mask: the null third argument takes its default
        NJReadApi.fetchShelfItems$default(NJReadApi.Companion.getINSTANCE(), shelfType, new CategoryLoadCallback(this), null, 4, null);
    }
    
    public final CategoryView getView() {
        return this.view;
    }
}
