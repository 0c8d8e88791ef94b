/*
 * View contract that only exposes the channel id to its presenter.
 */
package com.bririnor.njread.ui.entirely;

import com.bririnor.njread.ui.base.Model;

public interface ChannelView extends Model {
   int getChannelId();
}
