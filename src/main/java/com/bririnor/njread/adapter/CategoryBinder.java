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

import e.a.a.e_2;
import e.a.a.f_2;
import e.a.a.h_2;

/**
 * Puts a group's list of HomeLinkBean entries into a nested recycler, with one CategoryItemBinder
 * row per link.
 */
public final class CategoryBinder extends e_2<HomeGroupBean, CategoryBinder.CategoryHolder> {

    public static final class CategoryHolder extends RecyclerView.ViewHolder {
        public CategoryHolder(View itemView) {
            super(itemView);
        }

        public final void bind(HomeGroupBean item) {
            JsonElement contentData = item.getData();
            // A group without data gives a null json string.
            String json = contentData != null ? contentData.toString() : null;
            Type type = new BannerItemListTypeToken().getType();
            List<HomeLinkBean> items = (List) GsonUtil.instance.fromJson(json, type);
            // A null or empty link list binds nothing and leaves the nested recycler as it was.
            if (items != null && !items.isEmpty()) {
                h_2 adapter = new h_2();
                // At most four entries are shown.
                ArrayList arrayList = new f_2();
                // For example, 6 links give the first 4, and 3 links give all 3.
                arrayList.addAll(items.size() > 4 ? items.subList(0, 4) : items);
                adapter.a(arrayList);
                adapter.a(HomeLinkBean.class, new CategoryItemBinder());
                RecyclerView recyclerView = (RecyclerView) itemView.findViewById(ViewIds.recycler);
                recyclerView.setAdapter(adapter);
                RecyclerView recyclerView2 = (RecyclerView) itemView.findViewById(ViewIds.recycler);
                recyclerView2.setHasFixedSize(true);
            }
        }
    }

    @Override
    protected CategoryHolder a(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.view_binder_home_group_category, parent, false);
        return new CategoryHolder(root);
    }

    @Override
    protected void a(CategoryHolder holder, HomeGroupBean item) {
        holder.bind(item);
    }
}
