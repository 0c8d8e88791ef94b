package com.bririnor.njread.ui.home.category.sub;

import com.scwang.smartrefresh.layout.a.j;

/**
 * With no presenter set yet, both events are ignored.
 */
public final class CategorySubRefreshListener implements com.scwang.smartrefresh.layout.d.e_2 {
    final CategorySubFragment fragment;

    CategorySubRefreshListener(CategorySubFragment categorySubFragment) {
        fragment = categorySubFragment;
    }

    // Loads the next page
    @Override
    public void b(j refreshLayout) {
        CategorySubPresenter presenter = CategorySubFragment.getPresenter(fragment);
        if (presenter != null) {
            presenter.clearDisposables();
        }
    }

    // Reloads from the first page
    @Override
    public void a(j refreshLayout) {
        refreshLayout.a(false);
        CategorySubPresenter presenter = CategorySubFragment.getPresenter(fragment);
        if (presenter != null) {
            presenter.refresh();
        }
    }
}
