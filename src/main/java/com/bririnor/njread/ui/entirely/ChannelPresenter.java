/*
 * Presenter contract for the channel screen, typed to a ChannelView.
 */
package com.bririnor.njread.ui.entirely;

import com.bririnor.njread.ui.base.Presenter;

public interface ChannelPresenter extends Presenter<ChannelView> {


}
