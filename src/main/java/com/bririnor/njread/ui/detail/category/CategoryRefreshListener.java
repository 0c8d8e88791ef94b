package com.bririnor.njread.ui.detail.category;

/**
 * Refresh and load-more callbacks for the book list. Both update the fragment's page counter and
 * pass it to the presenter.
 */
public final class CategoryRefreshListener implements com.scwang.smartrefresh.layout.d.e_2 {

  CategoryRefreshListener(CategoryDetailFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Pull-to-refresh always restarts at page 1.
   */
  public void a(com.scwang.smartrefresh.layout.a.j refreshLayout) {
    CategoryDetailFragment.setPage(this.fragment, 1);
    refreshLayout.a(false);
    if (CategoryDetailFragment.getPresenter(this.fragment) != null) {
      CategoryDetailFragment.getPresenter(this.fragment).loadPage(CategoryDetailFragment.getPage(this.fragment));
    }
  }

  public void b(com.scwang.smartrefresh.layout.a.j refreshLayout) {
    // Increments before requesting, so after page 2 it asks for page 3. The counter is incremented
    // even when no presenter is attached.
    CategoryDetailFragment.setPage(this.fragment, CategoryDetailFragment.getPage(this.fragment) + 1);
    if (CategoryDetailFragment.getPresenter(this.fragment) != null) {
      CategoryDetailFragment.getPresenter(this.fragment).loadPage(CategoryDetailFragment.getPage(this.fragment));
    }
  }

  final CategoryDetailFragment fragment;
}
