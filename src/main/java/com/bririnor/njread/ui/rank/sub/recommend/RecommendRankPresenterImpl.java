package com.bririnor.njread.ui.rank.sub.recommend;

import com.bririnor.njread.api.NJReadApi;

/**
 * Requests ranked books for its channel ten per page and keeps no page state; the caller's page
 * number travels with the RecommendRankLoadCallback. The constructor attaches the presenter to the
 * view.
 */
public final class RecommendRankPresenterImpl extends RecommendRankPresenter {

    private final RecommendRankView view;
    private final int channelId;


    public RecommendRankPresenterImpl(RecommendRankView view,
                                 int channelId) {
        this.view = view;
        this.channelId = channelId;
        if (view != null) {
            view.attachView(this);
        }
    }


    @Override
    public void loadPage(final int page) {
        NJReadApi.Companion.getINSTANCE()
                .fetchRankedBooks(channelId, page, 10,
                        new RecommendRankLoadCallback(this, page), this);
    }

    public final RecommendRankView getView() {
        return view;
    }

}
