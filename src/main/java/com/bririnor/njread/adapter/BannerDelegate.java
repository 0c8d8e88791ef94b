/*
 * Handles taps on banner slides by passing the tapped slide's link to RouteHandler.handleUrl; a
 * null model passes a null link.
 */
package com.bririnor.njread.adapter;

import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bririnor.njread.RouteHandler;
import com.bririnor.njread.bean.HomeLinkBean;

public final class BannerDelegate implements BGABanner.Delegate<ImageView, HomeLinkBean> {
    BannerDelegate() {
    }

    @Override
    public final void onBannerItemClick(BGABanner banner, ImageView itemView, HomeLinkBean model, int position) {
        RouteHandler.handleUrl(model != null ? model.getLink() : null);
    }

}
