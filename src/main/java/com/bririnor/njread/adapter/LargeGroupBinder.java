/*
 * Binds a home group whose data is a JSON array of books into a grid that shows eight at a time
 * and has a paging button. bind parses the group's JsonElement into BookBean objects and converts
 * the first page to CollBookBean rows. A nested MultiTypeAdapter draws those rows with
 * PaddedBookAdapter, and bind then wires the title, more and roll views. A roll click goes through
 * LargeGroupRollListener to appendItems and fillNextBatch, which refill the same Items object in
 * place starting from the holder's loadedCount. onViewRecycled calls recycle to remove the
 * decoration and empty the items before the holder is reused.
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
import com.bririnor.njread.prefs.DensityUtil;
import com.bririnor.njread.prefs.GsonUtil;
import com.bririnor.njread.ui.decoration.GridSpacingDecoration;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.drakeet.multitype.ItemViewBinder;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public final class LargeGroupBinder extends ItemViewBinder<HomeGroupBean, LargeGroupBinder.LargeGroupHolder> {

    /**
     * Holds the paging state for one row: the nested adapter, the decoration added in bind, and
     * how far into the book list the shown page reaches.
     */
    public static final class LargeGroupHolder extends RecyclerView.ViewHolder {
        public final MultiTypeAdapter getAdapter() {
            return adapter;
        }

        /**
         * Undoes what bind set up. It removes the decoration bind added, so the next bind adds one
         * decoration instead of stacking another, and it empties the adapter's item list. The
         * adapter field itself stays assigned.
         */
        public final void recycle() {
            if (itemDecoration != null) {
                RecyclerView recyclerView = (RecyclerView) itemView.findViewById(ViewIds.recycler);
                recyclerView.removeItemDecoration(itemDecoration);
            }

            MultiTypeAdapter current = this.adapter;
            if (current != null) {
                List cacheList = current.getItems();
                if (cacheList != null) {
                    cacheList.clear();
                }
            }
        }

        public LargeGroupHolder(View itemView) {
            super(itemView);
        }

        /**
         * Rebuilds the nested grid on every call: a new adapter and Items list, a first page of up
         * to pageSize books, and new click listeners that capture this book list. When the parsed
         * list is null or empty, only the title layout changes and everything else is left as it
         * was.
         */
        public final void bind(HomeGroupBean item) {
            JsonElement data = item.getData();
            String json = data != null ? data.toString() : null;
            Type type = new LargeGroupTypeToken().getType();
            List<BookBean> books = (List) GsonUtil.INSTANCE.fromJson(json, type);
            ConstraintLayout titleLayout = (ConstraintLayout) itemView.findViewById(ViewIds.group_title_layout);
            // 0 and 8 are View.VISIBLE and View.GONE, so the whole title row disappears when there
            // are no books.
            titleLayout.setVisibility(books != null && !books.isEmpty() ? 0 : 8);
            if (books != null && !books.isEmpty()) {
                this.adapter = new MultiTypeAdapter();
                Items items = new Items();
                // The first page holds min(size, pageSize) books: 5 books give 5 rows, and 20
                // books give 8.
                int count = books.size() < this.pageSize ? books.size() : this.pageSize;
                Collection firstPage = new ArrayList(count);
                for (BookBean book : books.subList(0, count)) {
                    firstPage.add(book.convertToCollBookBean());
                }
                items.addAll(firstPage);
                // loadedCount is the end index of the page now shown, and fillNextBatch starts the
                // next page there.
                this.loadedCount = count;
                MultiTypeAdapter homeAdapter = this.adapter;
                if (homeAdapter != null) {
                    homeAdapter.register(CollBookBean.class, new PaddedBookAdapter());
                }

                homeAdapter = this.adapter;
                if (homeAdapter != null) {
                    homeAdapter.setItems(items);
                }

                // Kept in a field so recycle can later remove exactly this decoration instance.
                this.itemDecoration = new GridSpacingDecoration(4, DensityUtil.dp2px(15.0F), false);
                RecyclerView decoratedRecycler = (RecyclerView) itemView.findViewById(ViewIds.recycler);
                decoratedRecycler.addItemDecoration(this.itemDecoration);
                RecyclerView fixedRecycler = (RecyclerView) itemView.findViewById(ViewIds.recycler);
                fixedRecycler.setHasFixedSize(true);
                RecyclerView recycler = (RecyclerView) itemView.findViewById(ViewIds.recycler);
                recycler.setAdapter(this.adapter);
                RecyclerView.Adapter current = this.adapter;
                if (current != null) {
                    current.notifyDataSetChanged();
                }

                TextView groupMore = (TextView) itemView.findViewById(ViewIds.group_more);
                if (groupMore != null) {
                    groupMore.setVisibility(TextUtils.isEmpty(item.getMoreLink()) ? 8 : 0);
                }

                TextView groupRoll = (TextView) itemView.findViewById(ViewIds.group_roll);
                if (groupRoll != null) {
                    // The roll view shows only when there is a roll link and more than one page of
                    // books, that is 9 or more. Its click pages through the books locally, so the
                    // roll link's value only decides visibility.
                    groupRoll.setVisibility(!TextUtils.isEmpty(item.getRollLink()) && books.size() > this.pageSize ? 0 : 8);
                }

                TextView groupTitle = (TextView) itemView.findViewById(ViewIds.group_title);
                if (groupTitle != null) {
                    groupTitle.setText(item.getName());
                }

                TextView next = (TextView) itemView.findViewById(ViewIds.group_roll);
                if (next != null) {
                    // The listener captures this book list and the same Items instance that was
                    // passed to setItems, so each click refills that instance.
                    next.setOnClickListener(new LargeGroupRollListener(this, books, items));
                }

                TextView displayLinkView = (TextView) itemView.findViewById(ViewIds.group_more);
                if (displayLinkView != null) {
                    displayLinkView.setOnClickListener(new LargeGroupMoreListener(item));
                }
            }
        }

        /**
         * Static entry point that LargeGroupRollListener uses to reach the private fillNextBatch.
         */
        public static final void appendItems(LargeGroupHolder holder, List list, Items items, MultiTypeAdapter bookAdapter) {
            holder.fillNextBatch(list, items, bookAdapter);
        }

        // Shows the next page of books, wrapping around to the start of the list when it runs out.
        private final void fillNextBatch(List<BookBean> list, Items items, MultiTypeAdapter homeAdapter) {
            // A list that fits on one page has nothing to roll to, so loadedCount and items stay
            // unchanged.
            if (list.size() <= this.pageSize) {
                return;
            }
            // Takes the next pageSize books starting at loadedCount, cut off at the end of the
            // list. With 20 books, bind shows 0..8. The first click shows 8..16, the second shows
            // 16..20 topped up with 0..4 (loadedCount becomes 4), and the third shows 4..12.
            int end = list.size() > this.loadedCount + this.pageSize ? this.loadedCount + this.pageSize : list.size();
            List<BookBean> page = list.subList(this.loadedCount, end);
            this.loadedCount = end;
            items.clear();
            Collection converted = new ArrayList(page.size());
            for (BookBean book : page) {
                converted.add(book.convertToCollBookBean());
            }
            items.addAll(converted);
            // A short tail is padded from the start of the list so every page holds pageSize rows.
            // Here missing is at most pageSize, which is below list.size(), so subList(0, missing)
            // stays in range. With 16 books, the click after 8..16 finds loadedCount at 16, gets
            // an empty page, and fills all eight rows from 0..8.
            if (items.size() < this.pageSize) {
                int missing = this.pageSize - items.size();
                List<BookBean> head = list.subList(0, missing);
                this.loadedCount = missing;
                Collection convertedHead = new ArrayList(head.size());
                for (BookBean book : head) {
                    convertedHead.add(book.convertToCollBookBean());
                }
                items.addAll(convertedHead);
            }

            // The Items list was changed in place, so the adapter must be notified before it
            // redraws.
            if (homeAdapter != null) {
                homeAdapter.notifyDataSetChanged();
            }
        }

        /**
         * Created in bind and null until the first bind that finds books.
         */
        private MultiTypeAdapter adapter;
        private RecyclerView.ItemDecoration itemDecoration;
        /**
         * End index of the page currently shown. After a wraparound it equals the number of books
         * taken from the head of the list.
         */
        private int loadedCount;
        private final int pageSize = 8;
    }

    @Override
    protected LargeGroupHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.view_binder_home_group_h, parent, false);
        return new LargeGroupHolder(root);
    }

    @Override
    protected void onViewRecycled(LargeGroupHolder holder) {
        super.onViewRecycled(holder);
        holder.recycle();
    }

    @Override
    protected void onBindViewHolder(LargeGroupHolder holder, HomeGroupBean item) {
        holder.bind(item);
    }

}
