package com.bririnor.njread.ui.rank.sub.hot;

import com.scwang.smartrefresh.layout.a.j;

public final class HotRankRefreshListener implements com.scwang.smartrefresh.layout.d.e_2 {
    final HotRankFragment fragment;

    HotRankRefreshListener(HotRankFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(j refreshLayout) {
        refreshLayout.a(false);
        // The presenter is null until attachView has run; in that case nothing is requested.
        HotRankPresenter currentPresenter = HotRankFragment.getPresenter$p(fragment);
        if (currentPresenter != null) {
            currentPresenter.refresh();
        }
    }

    @Override
    public void b(j refreshLayout) {
        // The presenter advances its own page counter, so no page number is passed.
        HotRankPresenter currentPresenter = HotRankFragment.getPresenter$p(fragment);
        if (currentPresenter != null) {
            currentPresenter.loadMore();
        }
    }
}
