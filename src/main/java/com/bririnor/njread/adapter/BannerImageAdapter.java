package com.bririnor.njread.adapter;

import android.widget.ImageView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bririnor.njread.R;
import com.bririnor.njread.bean.HomeLinkBean;

/**
 * Fills one banner page. Each image request is tied to the holder's item view.
 */
public final class BannerImageAdapter implements BGABanner.Adapter<ImageView, HomeLinkBean> {

    final GroupBannerBinder.GroupBannerHolder holder;

    BannerImageAdapter(GroupBannerBinder.GroupBannerHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void fillBannerItem(BGABanner banner, ImageView itemView, HomeLinkBean model, int position) {
        if (itemView != null) {
            b.b.a.k request = b.b.a.c_2.a(this.holder.itemView).b();
            // A null model passes null as the image source. The same default drawable is given to
            // both following request calls.
            request.a(model != null ? model.getImage() : null);
            ((b.b.a.k) ((b.b.a.k) request.b(R.drawable.home_banner_default))
                .a(R.drawable.home_banner_default)).a(itemView);
        }
    }

}
