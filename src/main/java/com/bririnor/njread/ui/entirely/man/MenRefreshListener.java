/*
 * Routes the list's pull-to-refresh to presenter.refresh() and its load-more to
 * presenter.clearDisposables(). It reads the fragment's presenter at each event and does nothing
 * while it is null.
 */
package com.bririnor.njread.ui.entirely.man;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public final class MenRefreshListener implements OnRefreshLoadMoreListener {
   final MenEntirelyFragment fragment;

   @Override
   public void onRefresh(RefreshLayout refreshLayout) {
      // Re-enables load-more after an earlier empty page or error set the no-more-data flag.
      refreshLayout.setNoMoreData(false);
      MenEntirelyPresenter presenter = MenEntirelyFragment.getPresenter(this.fragment);
      if (presenter != null) {
         presenter.refresh();
      }

   }

   @Override
   public void onLoadMore(RefreshLayout refreshLayout) {
      MenEntirelyPresenter presenter = MenEntirelyFragment.getPresenter(this.fragment);
      if (presenter != null) {
         presenter.clearDisposables();
      }

   }

   MenRefreshListener(MenEntirelyFragment fragment) {
      this.fragment = fragment;
   }
}
