/*
 * Maps pull-to-refresh and load-more gestures to page requests on the fragment's presenter.
 * onRefresh resets the counter to 1 and clears the no-more-data flag so load-more works again.
 * onLoadMore increments the counter first, so after page 3 it requests 4.
 */
package com.bririnor.njread.ui.newBook.sub;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public final class SubNewBookRefreshListener implements OnRefreshLoadMoreListener
{
  final SubNewBookFragment fragment;

  @Override
  public void onRefresh(RefreshLayout refreshLayout) {
    SubNewBookFragment.setPage(this.fragment, 1);
    // Cleared here because errors and empty later pages set it, and without the reset load-more
    // would stay disabled.
    refreshLayout.setNoMoreData(false);
    SubNewBookPresenter presenter = SubNewBookFragment.getPresenter(this.fragment);
    if (presenter != null) {
      // Does nothing if no presenter is attached yet.
      presenter.loadPage(SubNewBookFragment.getPage(this.fragment));
    }

  }

  @Override
  public void onLoadMore(RefreshLayout refreshLayout) {
    SubNewBookFragment.setPage(this.fragment, SubNewBookFragment.getPage(this.fragment) + 1);
    SubNewBookPresenter presenter = SubNewBookFragment.getPresenter(this.fragment);
    if (presenter != null) {
      presenter.loadPage(SubNewBookFragment.getPage(this.fragment));
    }

  }

  SubNewBookRefreshListener(SubNewBookFragment fragment) {
    super();
    this.fragment = fragment;
  }
}
