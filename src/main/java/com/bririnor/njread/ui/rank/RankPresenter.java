/*
 * Read-only access to the channel id and rank type chosen for the rank screen.
 */
package com.bririnor.njread.ui.rank;

import com.bririnor.njread.ui.base.Model;

public interface RankPresenter extends Model {

    int getChannelId();

    String getType();
}
