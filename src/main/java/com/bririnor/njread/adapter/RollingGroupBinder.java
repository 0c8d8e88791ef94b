/*
 * Shows a home-page group as a titled row of four books at a time, which a roll button pages
 * through in a loop. bind parses the group's JSON data into BookBean objects, shows the first
 * page, creates the holder's own MultiTypeAdapter and wires the roll and more buttons. A roll
 * click goes through RollClickListener to rollPage and then loadNextPage. That advances the
 * holder's offset and refills the Items instance that bind gave to the adapter. onViewRecycled
 * empties that list, and the next bind builds a new adapter and sets offset again.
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

public final class RollingGroupBinder extends ItemViewBinder<HomeGroupBean, RollingGroupBinder.RollingGroupHolder> {

  @Override protected RollingGroupHolder onCreateViewHolder(LayoutInflater inflater,
      ViewGroup parent) {
    View view = inflater.inflate(R.layout.view_binder_home_group_v, parent, false);
    return new RollingGroupHolder(view);
  }

  // Clears the items of the holder's inner adapter
  @Override protected void onViewRecycled(RollingGroupHolder holder) {
    super.onViewRecycled(holder);
    // The adapter is null until bind has reached a non-empty list, so a holder that never showed
    // books is skipped.
    MultiTypeAdapter adapter = holder.getAdapter();
    if (adapter != null) {
      List items = (List) adapter.getItems();
      if (items != null) {
        items.clear();
      }
    }

  }

  @Override protected void onBindViewHolder(RollingGroupHolder holder,
      HomeGroupBean item) {
    holder.bind(item);
  }

  public static final class RollingGroupHolder extends RecyclerView.ViewHolder {

    /**
     * The index in the book list where the next page starts. bind sets it, and loadNextPage moves
     * it forward or wraps it around.
     */
    private int offset;
    private final int pageSize = 4;
    private MultiTypeAdapter adapter;

    public RollingGroupHolder(View itemView) {
      super(itemView);
    }

    public static final void rollPage(RollingGroupHolder holder, List bookList, Items items, MultiTypeAdapter adapter) {
      holder.loadNextPage(bookList, items, adapter);
    }

    // Shows the next page of books; a short last page is filled up from the start of the list
    private final void loadNextPage(List<BookBean> bookList, Items items, MultiTypeAdapter adapter) {
      // With four books or fewer there is nothing to page through. The roll button is also hidden
      // in that case.
      if(bookList.size()<=pageSize) return;

      int endIndex;
      // The page ends four entries after the offset, or at the end of the list when fewer remain.
      if(bookList.size()>offset+pageSize){
        endIndex = offset+pageSize;
      }else{
        endIndex = bookList.size();
      }

      List<BookBean> subBooks = bookList.subList(offset,endIndex);

      // offset moves to the end of this page before any wrap-around changes it.
      offset = endIndex;
      items.clear();

      List collBookList = new ArrayList<>(10);
      Iterator pageIterator = subBooks.iterator();
      while (pageIterator.hasNext()) {
        BookBean bookBean = (BookBean) pageIterator.next();
        collBookList.add(bookBean.convertToCollBookBean());
      }

      items.addAll(collBookList);

      // When the tail is short, the page is filled from the head of the list. For example, with 10
      // books and offset 8, the tail gives indices 8 and 9, the fill adds 0 and 1, and offset
      // becomes 2, so the next page is 2 to 5. This cannot run past the list, because the early
      // return guarantees more than four books.
      if(items.size()<pageSize){
        int endIndex2 = pageSize-items.size();
        List<BookBean> subBooks2 = bookList.subList(0,endIndex2);
        offset = endIndex2;
        List collBookList2 = new ArrayList<>(10);
        Iterator wrapIterator = subBooks2.iterator();
        while (wrapIterator.hasNext()) {
          BookBean bookBean = (BookBean) wrapIterator.next();
          collBookList2.add(bookBean.convertToCollBookBean());
        }

        items.addAll(collBookList2);
      }

      // The same Items instance was given to the adapter in bind, so clearing and refilling it
      // here changes the rows, and the notify redraws them.
      if(adapter!=null)adapter.notifyDataSetChanged();
    }

    public final MultiTypeAdapter getAdapter() {
      return this.adapter;
    }

    public final void bind(HomeGroupBean item) {
      JsonElement data = item.getData();
      String json = data != null ? data.toString() : null;
      Type type = new BookListTypeToken2().getType();
      List<BookBean> bookList = (List<BookBean>) GsonUtil.INSTANCE.fromJson(json, type);
      ConstraintLayout group_title_layout = (ConstraintLayout) this.itemView.findViewById(ViewIds.group_title_layout);
      group_title_layout.setVisibility(bookList == null || bookList.isEmpty() ? View.GONE : View.VISIBLE);
      if (bookList != null && !bookList.isEmpty()) {
        this.adapter = new MultiTypeAdapter();
        Items items = new Items();
        // The first page holds at most four books. For example, 3 books show 0 to 2 with offset 3,
        // and 10 books show 0 to 3 with offset 4.
        int endIndex = bookList.size()<pageSize?bookList.size():pageSize;
        List subBooks = bookList.subList(0,endIndex);
        offset = endIndex;
        List collBookList  = new ArrayList<>(10);
        Iterator iterator = subBooks.iterator();

        while(iterator.hasNext()) {
          BookBean bookBean = (BookBean)iterator.next();
          collBookList.add(bookBean.convertToCollBookBean());
        }

        items.addAll(collBookList);
        if (this.adapter != null) {
          this.adapter.register(CollBookBean.class,new BookPaddingAdapter());
          this.adapter.setItems(items);
        }

        RecyclerView recycler = (RecyclerView) this.itemView.findViewById(ViewIds.recycler);
        recycler.setAdapter(this.adapter);
        if (this.adapter != null) this.adapter.notifyDataSetChanged();
        TextView group_more = (TextView) this.itemView.findViewById(ViewIds.group_more);
        if (group_more != null)
          group_more.setVisibility(TextUtils.isEmpty(item.getMoreLink()) ? View.GONE : View.VISIBLE);

        TextView group_roll = (TextView) this.itemView.findViewById(ViewIds.group_roll);
        if (group_roll != null)
          group_roll.setVisibility(!TextUtils.isEmpty(item.getRollLink()) && bookList.size()> pageSize ? View.VISIBLE : View.GONE);

        TextView group_title = (TextView) this.itemView.findViewById(ViewIds.group_title);
        if (group_title != null) group_title.setText(item.getName());

        TextView clickView = (TextView) this.itemView.findViewById(ViewIds.group_roll);
        if (clickView != null) {
          // The listener gets this bind's list and Items, so paging after a rebind works on the
          // current group's books.
          clickView.setOnClickListener(new RollClickListener(this, bookList, items));
        }

        clickView = (TextView) this.itemView.findViewById(ViewIds.group_more);
        if (clickView != null) {
          clickView.setOnClickListener(new MoreClickListener(item));
        }
      }

    }

  }
}
