/*
 * Opens the tapped home link by passing its link string to RouteHandler.handleUrl. The item is
 * fixed when the listener is built, so each bind needs a fresh listener.
 */
package com.bririnor.njread.adapter;

import android.view.View;

import com.bririnor.njread.RouteHandler;
import com.bririnor.njread.bean.HomeLinkBean;

final class CategoryClickListener implements View.OnClickListener {
    final HomeLinkBean item;

    CategoryClickListener(HomeLinkBean homeLinkBean) {
        this.item = homeLinkBean;
    }

    @Override
    public final void onClick(View it) {
        RouteHandler.handleUrl(this.item.getLink());
    }
}
