/*
 * Connects the refresh layout's gestures to the fragment's presenter: a pull reloads the first
 * page and a load-more asks for the next. Both are skipped while the presenter is null.
 */
package com.bririnor.njread.ui.home.category.sub;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public final class CategorySubRefreshListener implements OnRefreshLoadMoreListener {
    final CategorySubFragment fragment;

    CategorySubRefreshListener(CategorySubFragment categorySubFragment) {
        fragment = categorySubFragment;
    }

    // Loads the next page
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        CategorySubPresenter presenter = CategorySubFragment.getPresenter(fragment);
        if (presenter != null) {
            presenter.clearDisposables();
        }
    }

    // Reloads from the first page
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the no-more-data state set by showError or an empty page, so load-more works
        // again.
        refreshLayout.setNoMoreData(false);
        CategorySubPresenter presenter = CategorySubFragment.getPresenter(fragment);
        if (presenter != null) {
            presenter.refresh();
        }
    }
}
