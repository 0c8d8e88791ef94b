/*
 * Click handler that reads the group's more link at click time and passes it to
 * RouteHandler.handleUrl.
 */
package com.bririnor.njread.adapter;

import android.view.View;

import com.bririnor.njread.RouteHandler;
import com.bririnor.njread.bean.HomeGroupBean;

final class CategoryMoreListener implements android.view.View.OnClickListener {
    final HomeGroupBean item;

    CategoryMoreListener(HomeGroupBean item) {
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        RouteHandler.handleUrl(item.getMoreLink());
    }
}
