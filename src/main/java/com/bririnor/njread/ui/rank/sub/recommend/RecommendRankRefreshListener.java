/*
 * Turns refresh and load-more gestures into page requests, keeping the page count in the fragment
 * and skipping the request while no presenter is attached.
 */
package com.bririnor.njread.ui.rank.sub.recommend;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

public final class RecommendRankRefreshListener implements OnRefreshLoadMoreListener {
    final RecommendRankFragment fragment;

    RecommendRankRefreshListener(RecommendRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Page goes back to 1 and the no-more-data flag is cleared, so load-more works again after
        // an empty page or an error turned it off.
        RecommendRankFragment.setPage(fragment, 1);
        refreshLayout.setNoMoreData(false);
        RecommendRankPresenter currentPresenter = RecommendRankFragment.getPresenterOf(fragment);
        if (currentPresenter != null) {
            currentPresenter.loadPage(RecommendRankFragment.getPage(fragment));
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        RecommendRankFragment current = fragment;
        // Advanced before the request, so with the counter at 3 this asks for page 4.
        RecommendRankFragment.setPage(current, RecommendRankFragment.getPage(current) + 1);
        RecommendRankPresenter currentPresenter = RecommendRankFragment.getPresenterOf(fragment);
        if (currentPresenter != null) {
            currentPresenter.loadPage(RecommendRankFragment.getPage(fragment));
        }
    }
}
