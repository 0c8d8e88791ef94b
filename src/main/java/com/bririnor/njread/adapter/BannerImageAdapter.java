/*
 * Fills each banner slide by loading its image as a bitmap with Glide into the slide's ImageView.
 * The owning holder's item view is the Glide request scope.
 */
package com.bririnor.njread.adapter;

import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bririnor.njread.R;
import com.bririnor.njread.bean.HomeLinkBean;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public final class BannerImageAdapter implements BGABanner.Adapter<ImageView, HomeLinkBean> {

    final GroupBannerBinder.GroupBannerHolder holder;

    BannerImageAdapter(GroupBannerBinder.GroupBannerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void fillBannerItem(BGABanner banner, ImageView itemView, HomeLinkBean model, int position) {
        if (itemView != null) {
            RequestBuilder request = Glide.with(this.holder.itemView).asBitmap();
            // A null itemView skips loading and a null model loads a null source. The default
            // banner drawable is shown both while loading and on error.
            request.load(model != null ? model.getImage() : null);
            ((RequestBuilder) ((RequestBuilder) request.placeholder(R.drawable.home_banner_default))
                .error(R.drawable.home_banner_default)).into(itemView);
        }
    }

}
