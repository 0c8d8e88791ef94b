/*
 * Click handler for the group's more view. It reads the more link when clicked and hands it to
 * RouteHandler.handleUrl.
 */
package com.bririnor.njread.adapter;

import android.view.View;

import com.bririnor.njread.RouteHandler;
import com.bririnor.njread.bean.HomeGroupBean;

final class LargeGroupMoreListener implements android.view.View.OnClickListener {
    final HomeGroupBean item;

    LargeGroupMoreListener(HomeGroupBean item) {
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        RouteHandler.handleUrl(item.getMoreLink());
    }
}
