/*
 * Pages through sorted book search results for one channel and category. It registers with its
 * view on construction and sends each request with a CategorySubLoadCallback that reads the page
 * back.
 */
package com.bririnor.njread.ui.home.category.sub;

import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.api.NJReadApi;

public final class CategorySubPresenterImpl extends CategorySubPresenter {
    private final Long categoryId;
    private final int channel;
    /**
     * Page number of the latest request; starts at 1.
     */
    private int page = 1;
    private final CategorySubView view;

    public static final int getPage(CategorySubPresenterImpl categorySubPresenterImpl) {
        return categorySubPresenterImpl.page;
    }

    public CategorySubPresenterImpl(CategorySubView categorySubView, int i, Long l) {
        this.view = categorySubView;
        this.channel = i;
        this.categoryId = l;
        Presenter presenter = this.view;
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    private final void loadData() {
        // 56 is the default-argument mask: the three null filters take their defaults
        NJReadApi.searchBooksSorted$default(NJReadApi.Companion.getINSTANCE(), this.channel, this.page, this.categoryId, null, null, null, "desc", new CategorySubLoadCallback(this), this, 56, null);
    }

    @Override
    public void refresh() {
        this.page = 1;
        loadData();
    }

    @Override
    public void clearDisposables() {
        // refresh resets the page to 1, and this adds one before each request, so successive
        // load-mores ask for pages 2, 3 and so on.
        this.page++;
        loadData();
    }

    public final CategorySubView getView() {
        return this.view;
    }
}
