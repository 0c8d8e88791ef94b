/*
 * Shows a home-page group as a titled row of up to ten books, with no paging. bind parses the
 * group's JSON data into BookBean objects and converts each one to a CollBookBean. It then sets a
 * new MultiTypeAdapter with BookAdapter on the inner recycler and fills in the title, the more
 * link and the roll link. The more link and the roll link each show only when the group has a
 * non-empty link for them, and the more link gets a CategoryMoreListener for the group.
 */
package com.bririnor.njread.adapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.bean.BookBean;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.bean.HomeGroupBean;
import com.bririnor.njread.prefs.GsonUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public final class GroupBookBinder extends ItemViewBinder<HomeGroupBean, GroupBookBinder.GroupBookHolder> {

  @Override protected GroupBookHolder onCreateViewHolder(LayoutInflater inflater,
      ViewGroup parent) {
    View view = inflater.inflate(R.layout.view_binder_home_group_v5h2, parent, false);
    return new GroupBookHolder(view);
  }

  @Override protected void onBindViewHolder(GroupBookHolder holder,
      HomeGroupBean item) {
    holder.bind(item);
  }

  public static final class GroupBookHolder extends RecyclerView.ViewHolder {
    public GroupBookHolder(View itemView) {
      super(itemView);
    }

    public final void bind(HomeGroupBean item) {
      JsonElement data = item.getData();
      // The data is turned back into JSON text so GsonUtil can parse it. When the group has no
      // data, null is passed on instead.
      String json = data != null ? data.toString() : null;
      Type type = new BookListTypeToken().getType();
      List<BookBean> bookList = (List<BookBean>) GsonUtil.INSTANCE.fromJson(json, type);
      ConstraintLayout group_title_layout = (ConstraintLayout) itemView.findViewById(ViewIds.group_title_layout);
      // A null list and an empty list both hide the title row. Nothing below runs in either case,
      // so the recycler and the other views keep whatever an earlier bind of this holder set.
      group_title_layout.setVisibility(bookList == null || bookList.isEmpty() ? View.GONE : View.VISIBLE);
      ArrayList items ;
      if (bookList != null && !bookList.isEmpty()) {
        // At most ten books are shown in this group
        if(bookList.size()>10){
          // subList returns a view of the first ten entries. For example, 14 books keep indices 0
          // to 9, and 10 or fewer books keep the whole list.
          bookList = bookList.subList(0,10);
        }
        MultiTypeAdapter adapter  = new MultiTypeAdapter();
        items = new Items();
        List<CollBookBean> collBookBeanList  = new ArrayList<>(10);
        Iterator iterator = bookList.iterator();
        while (iterator.hasNext()) {
          BookBean it = (BookBean) iterator.next();
          // The inner adapter registers a binder only for CollBookBean, so every book is converted
          // before it is added.
          collBookBeanList.add(it.convertToCollBookBean());
        }
        items.addAll(collBookBeanList);

        // A new adapter is built on every bind, so rows that reuse this holder do not share items.
        adapter.register(CollBookBean.class,new BookAdapter());
        adapter.setItems(items);
        RecyclerView recycler = (RecyclerView) itemView.findViewById(ViewIds.recycler);
        recycler.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        TextView group_more = (TextView) itemView.findViewById(ViewIds.group_more);
        if (group_more != null) {
          // The more link is hidden when the group has no more link, so its click listener below
          // can only be reached when a link exists.
          group_more.setVisibility(TextUtils.isEmpty(item.getMoreLink()) ? View.GONE : View.VISIBLE);
        }

        TextView group_roll = (TextView) itemView.findViewById(ViewIds.group_roll);
        if (group_roll != null) {
          group_roll.setVisibility(TextUtils.isEmpty(item.getRollLink()) ? View.GONE : View.VISIBLE);
        }

        TextView group_title = (TextView) itemView.findViewById(ViewIds.group_title);
        if (group_title != null) {
          group_title.setText(item.getName());
        }

        TextView moreView = (TextView) itemView.findViewById(ViewIds.group_more);
        if (moreView != null) {
          // The listener is set whether or not the view is visible. It captures this group, so a
          // recycled holder follows its current group.
          moreView.setOnClickListener(new CategoryMoreListener(item));
        }
      }

    }
  }
}
