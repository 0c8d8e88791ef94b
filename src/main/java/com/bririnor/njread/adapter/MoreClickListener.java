/*
 * Opens a home group's "more" target by passing the group's more link to RouteHandler.handleUrl.
 * The group is fixed when the listener is built.
 */
package com.bririnor.njread.adapter;

import android.view.View;

import com.bririnor.njread.RouteHandler;
import com.bririnor.njread.bean.HomeGroupBean;

final class MoreClickListener implements View.OnClickListener {
    final HomeGroupBean item;

    MoreClickListener(HomeGroupBean homeGroupBean) {
        this.item = homeGroupBean;
    }

    @Override
    public final void onClick(View it) {
        RouteHandler.handleUrl(this.item.getMoreLink());
    }
}
