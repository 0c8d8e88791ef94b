/*
 * Connects the pull-to-refresh and load-more gestures to the presenter through the fragment's page
 * counter.
 */
package com.bririnor.njread.ui.detail.category;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public final class CategoryRefreshListener implements OnRefreshLoadMoreListener {

  CategoryRefreshListener(CategoryDetailFragment fragment) {
    this.fragment = fragment;
  }

  public void onRefresh(RefreshLayout refreshLayout) {
    CategoryDetailFragment.setPage(this.fragment, 1);
    // Clears the no-more-data state that onLoadSuccess sets after an empty page, so load more
    // works again after a refresh.
    refreshLayout.setNoMoreData(false);
    if (CategoryDetailFragment.getPresenter(this.fragment) != null) {
      CategoryDetailFragment.getPresenter(this.fragment).loadPage(CategoryDetailFragment.getPage(this.fragment));
    }
  }

  public void onLoadMore(RefreshLayout refreshLayout) {
    // The page is raised before the request, for example from 2 to 3, and then loadPage(3) is
    // called. It is raised even when no presenter is attached.
    CategoryDetailFragment.setPage(this.fragment, CategoryDetailFragment.getPage(this.fragment) + 1);
    if (CategoryDetailFragment.getPresenter(this.fragment) != null) {
      CategoryDetailFragment.getPresenter(this.fragment).loadPage(CategoryDetailFragment.getPage(this.fragment));
    }
  }

  final CategoryDetailFragment fragment;
}
