/*
 * Holds the channel id and rank type given by RankActivity and hands itself to the view on
 * construction, so the view reads them through the getters. Neither value changes after
 * construction.
 */
package com.bririnor.njread.ui.rank;

public final class RankPresenterImpl implements RankPresenter {
    private final RankView view;
    private final int channelId;
    private final String type;

    public RankPresenterImpl(RankView view, int channelId, String type) {
        this.view = view;
        this.channelId = channelId;
        this.type = type;
        RankView rankView = this.view;
        if (rankView != null) rankView.attachView(this);
    }

    @Override public int getChannelId() {
        return this.channelId;
    }

    @Override public String getType() {
        return this.type;
    }
}
