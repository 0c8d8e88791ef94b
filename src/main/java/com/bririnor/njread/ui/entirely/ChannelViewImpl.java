/*
 * Carries a channel id to a ChannelPresenter. The constructor stores the id and, when the
 * presenter is non-null, attaches itself so the presenter can read getChannelId.
 */
package com.bririnor.njread.ui.entirely;

//这里也是Presenter
public final class ChannelViewImpl implements ChannelView {
    private final int channelId;

    @Override
    public int getChannelId() {
        return this.channelId;
    }

    public ChannelViewImpl(ChannelPresenter presenter, int channelId) {
        this.presenter = presenter;
        this.channelId = channelId;
        if (presenter != null) {
            presenter.attachView(this);
        }

    }

    private final ChannelPresenter presenter;
}
