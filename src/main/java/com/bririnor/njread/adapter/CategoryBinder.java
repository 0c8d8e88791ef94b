/*
 * Binds a home group whose data is a JSON array of links. The holder turns the group's JsonElement
 * back into a string, parses it with GsonUtil into HomeLinkBean objects, and fills a nested
 * RecyclerView with up to four of them, each drawn by CategoryLinkBinder. onCreateViewHolder
 * inflates the category layout, and onBindViewHolder passes each bound group straight to the
 * holder's bind.
 */
package com.bririnor.njread.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonElement;
import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.bean.HomeGroupBean;
import com.bririnor.njread.bean.HomeLinkBean;
import com.bririnor.njread.prefs.GsonUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * Puts a group's list of HomeLinkBean entries into a nested recycler, with one CategoryLinkBinder
 * row per link.
 */
public final class CategoryBinder extends ItemViewBinder<HomeGroupBean, CategoryBinder.CategoryHolder> {

    public static final class CategoryHolder extends RecyclerView.ViewHolder {
        public CategoryHolder(View itemView) {
            super(itemView);
        }

        public final void bind(HomeGroupBean item) {
            JsonElement contentData = item.getData();
            // A missing data element becomes a null string, which goes on to fromJson as it is.
            String json = contentData != null ? contentData.toString() : null;
            Type type = new BannerItemListTypeToken().getType();
            List<HomeLinkBean> items = (List) GsonUtil.INSTANCE.fromJson(json, type);
            // If nothing parses or the list is empty, the nested recycler is left alone and keeps
            // whatever adapter it already had.
            if (items != null && !items.isEmpty()) {
                // A new adapter is built on every bind, so links from a group previously bound to
                // this holder are never carried over.
                MultiTypeAdapter adapter = new MultiTypeAdapter();
                // At most four entries are shown.
                ArrayList arrayList = new Items();
                // With seven links, subList(0, 4) keeps the first four. With three links, all
                // three are added.
                arrayList.addAll(items.size() > 4 ? items.subList(0, 4) : items);
                adapter.setItems(arrayList);
                adapter.register(HomeLinkBean.class, new CategoryLinkBinder());
                RecyclerView recyclerView = (RecyclerView) itemView.findViewById(ViewIds.recycler);
                recyclerView.setAdapter(adapter);
                RecyclerView recyclerView2 = (RecyclerView) itemView.findViewById(ViewIds.recycler);
                recyclerView2.setHasFixedSize(true);
            }
        }
    }

    @Override
    protected CategoryHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.view_binder_home_group_category, parent, false);
        return new CategoryHolder(root);
    }

    @Override
    protected void onBindViewHolder(CategoryHolder holder, HomeGroupBean item) {
        holder.bind(item);
    }
}
