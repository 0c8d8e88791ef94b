/*
 * Tracks the current page and requests books for its channel ten at a time. Each request gets a
 * HotRankLoadCallback that carries the page number. The constructor attaches the presenter to the
 * view.
 */
package com.bririnor.njread.ui.rank.sub.hot;

import com.bririnor.njread.api.NJReadApi;

public final class HotRankPresenterImpl extends HotRankPresenter {
    private int page;
    private final int channelId;
    private final HotRankView view;


    public HotRankPresenterImpl(HotRankView view,
                                 int channelId) {
        this.view = view;
        this.channelId = channelId;
        this.page = 1;
        if (view != null) {
            view.attachView(this);
        }
    }

    private void loadPage(final int page) {
        NJReadApi.Companion.getINSTANCE()
                .fetchSubscribed(channelId, page, 10,
                        new HotRankLoadCallback(this, page), this);
    }

    @Override
    public void loadMore() {
        // Advanced before the request, so after a refresh two calls ask for pages 2 and then 3.
        page++;
        loadPage(page);
    }

    @Override
    public void refresh() {
        page = 1;
        loadPage(page);
    }

    public final HotRankView getView() {
        return view;
    }

}
