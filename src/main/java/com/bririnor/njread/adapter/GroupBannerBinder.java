/*
 * Turns a home group's raw JSON data into a carousel. The holder serializes the JsonElement back
 * to a string and parses it with GsonUtil into HomeLinkBean items. When the list is non-empty, it
 * wires BannerImageAdapter for images and BannerDelegate for clicks, then hands the list to the
 * BGABanner.
 */
package com.bririnor.njread.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.google.gson.JsonElement;
import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.bean.HomeGroupBean;
import com.bririnor.njread.bean.HomeLinkBean;
import com.bririnor.njread.prefs.GsonUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;

public final class GroupBannerBinder extends ItemViewBinder<HomeGroupBean, GroupBannerBinder.GroupBannerHolder> {

    @Override
    protected GroupBannerHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.view_binder_home_group_banner, parent, false);
        return new GroupBannerHolder(view);
    }

    @Override
    protected void onBindViewHolder(GroupBannerHolder holder, HomeGroupBean item) {
        holder.bind(item);
    }

    public static final class GroupBannerHolder extends RecyclerView.ViewHolder {
        public GroupBannerHolder(View itemView) {
            super(itemView);
        }

        public final void bind(HomeGroupBean item) {
            JsonElement data = item.getData();
            // A missing data element passes null to GsonUtil.fromJson; the banner is only touched
            // when a non-empty list comes back.
            String json = data != null ? data.toString() : null;
            // A fresh token instance supplies the generic list type, which a plain class literal
            // cannot express.
            Type type = new BannerListTypeToken().getType();
            GsonUtil gsonUtil = GsonUtil.INSTANCE;
            List list = (List) gsonUtil.fromJson(json, type);
            // With a null or empty list, the banner keeps whatever adapter and data an earlier
            // bind of this recycled holder gave it.
            if (list != null && !list.isEmpty()) {
                ((BGABanner) this.itemView.findViewById(ViewIds.banner))
                    .setAdapter(new BannerImageAdapter(this));
                ((BGABanner) this.itemView.findViewById(ViewIds.banner))
                    .setDelegate(new BannerDelegate());
                ArrayList names = new ArrayList();
                Iterator iterator = list.iterator();

                while (iterator.hasNext()) {
                    HomeLinkBean it = (HomeLinkBean) iterator.next();
                    names.add(it.getName());
                }

                ((BGABanner) this.itemView.findViewById(ViewIds.banner)).setData(list, null);
            }

        }
    }

}
