/*
 * Forwards refresh-layout gestures to the fragment's presenter and does nothing while no presenter
 * is attached.
 */
package com.bririnor.njread.ui.rank.sub.hot;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public final class HotRankRefreshListener implements OnRefreshLoadMoreListener {
    final HotRankFragment fragment;

    HotRankRefreshListener(HotRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Cleared first so that load-more, which an empty page or an error turns off, works again
        // after the reload.
        refreshLayout.setNoMoreData(false);
        HotRankPresenter currentPresenter = HotRankFragment.getPresenterOf(fragment);
        if (currentPresenter != null) {
            currentPresenter.refresh();
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        HotRankPresenter currentPresenter = HotRankFragment.getPresenterOf(fragment);
        if (currentPresenter != null) {
            currentPresenter.loadMore();
        }
    }
}
