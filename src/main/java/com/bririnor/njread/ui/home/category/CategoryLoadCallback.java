/*
 * Receives the result of the category list request and passes it to the view, but only while the
 * view is attached. After each response it sets the presenter's loading flag: true on success,
 * false on error. That flag decides whether a later clearDisposables call on the presenter fetches
 * again.
 */
package com.bririnor.njread.ui.home.category;

import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.CategoryItem;

import java.util.List;

public final class CategoryLoadCallback implements NJReadApi.ApiCallback {
    final CategoryPresenterImpl presenter;
    
    CategoryLoadCallback(CategoryPresenterImpl categoryPresenterImpl) {
        this.presenter = categoryPresenterImpl;
    }
    
    @Override
    public void onSubscribe(ApiException throwable) {
        Presenter presenter = this.presenter.getView();
        if (presenter != null && presenter.isAttached()) {
            this.presenter.getView().showError(throwable.getMessage());
            CategoryPresenterImpl.setLoading(this.presenter, false);
        }
    }
    
    public void onSuccess(List<CategoryItem> categories) {
        Presenter presenter = this.presenter.getView();
        if (presenter != null && presenter.isAttached()) {
            this.presenter.getView().showCategories(categories);
            CategoryPresenterImpl.setLoading(this.presenter, true);
        }
    }
    
    @Override
    public void onSuccess(Object data) {
        // The untyped callback casts the payload to List, so a payload that is not a List throws
        // ClassCastException.
        onSuccess((List) data);
    }
}
