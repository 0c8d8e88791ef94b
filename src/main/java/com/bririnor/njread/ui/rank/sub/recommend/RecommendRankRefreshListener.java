package com.bririnor.njread.ui.rank.sub.recommend;

import com.scwang.smartrefresh.layout.a.j;

public final class RecommendRankRefreshListener implements com.scwang.smartrefresh.layout.d.e_2 {
    final RecommendRankFragment fragment;

    RecommendRankRefreshListener(RecommendRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(j refreshLayout) {
        // The page is reset before the request, so the presenter always loads page 1 here.
        RecommendRankFragment.setPage(fragment, 1);
        refreshLayout.a(false);
        RecommendRankPresenter currentPresenter = RecommendRankFragment.getPresenter$p(fragment);
        if (currentPresenter != null) {
            currentPresenter.loadPage(RecommendRankFragment.getPage(fragment));
        }
    }

    @Override
    public void b(j refreshLayout) {
        RecommendRankFragment current = fragment;
        // Incremented before the request, for example 1 to 2. It stays advanced if that request
        // fails.
        RecommendRankFragment.setPage(current, RecommendRankFragment.getPage(current) + 1);
        RecommendRankPresenter currentPresenter = RecommendRankFragment.getPresenter$p(fragment);
        if (currentPresenter != null) {
            currentPresenter.loadPage(RecommendRankFragment.getPage(fragment));
        }
    }
}
