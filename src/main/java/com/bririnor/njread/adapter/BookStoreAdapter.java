/*
 * Binds book rows for a shelf-style grid that can switch into a multi-select mode. The adapter
 * keeps a listener, a list of chosen books and a select-mode flag. Each bind hands the list and
 * the flag to BookStoreHolder.bind, which shows the cover, title, select marker, shade and update
 * badge. Taps go through BookStoreClickListener and long presses through
 * BookStoreLongClickListener. Both read the listener back from the adapter and report the holder's
 * position when the event fires.
 */
package com.bririnor.njread.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.prefs.ClickUtil;
import com.bririnor.njread.prefs.ImageLoader;

import java.util.ArrayList;

import me.drakeet.multitype.ItemViewBinder;

public final class BookStoreAdapter extends ItemViewBinder<CollBookBean, BookStoreAdapter.BookStoreHolder> {
    public interface BookStoreListener {

        void onItemClick(int adapterPosition, CollBookBean item);

        void onItemLongClick(int adapterPosition, CollBookBean item);
    }


    private final BookStoreListener listener;
    /**
     * The very list object passed to the constructor is stored here and returned by
     * getSelectedBooks. Adding or removing books from it outside the adapter therefore changes
     * which rows show as chosen the next time they are bound.
     */
    private final ArrayList<CollBookBean> selectedBooks;
    /**
     * Only read in onBindViewHolder, so a change made through setSelectMode takes effect as rows
     * are bound again.
     */
    private boolean selectMode;

    public BookStoreAdapter(
            BookStoreListener listener,
            ArrayList<CollBookBean> chooseBookse, boolean anywayActionMode
    ) {
        super();
        this.listener=listener;
        this.selectedBooks = chooseBookse;
        this.selectMode = anywayActionMode;

    }


    @Override
    protected BookStoreHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.item_book_store, viewGroup, false);
        return new BookStoreHolder(view);
    }

    @Override
    protected void onBindViewHolder(BookStoreHolder holder, CollBookBean item) {
        // New listeners are attached on every bind so each one captures the item now shown in this
        // recycled holder. The holder is passed rather than a position, so the position is looked
        // up when the event fires.
        holder.bind(item, selectedBooks, selectMode);
        View itemView = holder.itemView;
        ClickUtil.setDebouncedClickListener(itemView, new BookStoreClickListener(this, holder, item));
        holder.itemView.setOnLongClickListener(new BookStoreLongClickListener(this, holder, item));
    }


    public final void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;

    }

    public final boolean isSelectMode() {
        return this.selectMode;
    }

    public final BookStoreListener getListener() {
        return this.listener;
    }

    public static final class BookStoreHolder extends RecyclerView.ViewHolder {
        public BookStoreHolder(View itemView) {
            super(itemView);
        }

        /**
         * The third parameter receives the adapter's select-mode flag, not a per-item state.
         * Whether a single book is chosen comes from chooseBooks.contains, which relies on
         * CollBookBean's equals.
         */
        public final void bind(CollBookBean item, ArrayList<CollBookBean> chooseBooks, boolean isSelected) {

            ImageLoader imageLoader = ImageLoader.INSTANCE;
            String cover = item.getCover();

            View itemView = this.itemView;
            ImageView bookStoreAuthor = itemView.findViewById(ViewIds.book_store_author);
            imageLoader.loadImage(cover, bookStoreAuthor);

            View itemView1 = this.itemView;
            TextView bookStoreName = itemView1.findViewById(ViewIds.book_store_name);
            bookStoreName.setText(item.getTitle());

            View itemView2 = this.itemView;
            ImageView bookStoreSelect = (ImageView) itemView2.findViewById(ViewIds.book_store_select);
            // 0 and 8 are View.VISIBLE and View.GONE. In select mode the marker is shown on every
            // row; otherwise it is removed from layout.
            int vision = isSelected ? 0 : 8;
            bookStoreSelect.setVisibility(vision);

            // A chosen book gets the shade and a selected marker, and every other book has both
            // reset. The reset is needed because holders are recycled and would otherwise keep the
            // previous row's state.
            if (chooseBooks.contains(item)) {
                View itemView3 = this.itemView;
                View bookStoreShade = itemView3.findViewById(ViewIds.book_store_shade);
                bookStoreShade.setVisibility(View.VISIBLE);

                View selectItemView = this.itemView;
                bookStoreSelect = (ImageView) selectItemView.findViewById(ViewIds.book_store_select);
                bookStoreSelect.setSelected(true);

            } else {
                View shade = this.itemView;
                View bookStoreShade = shade.findViewById(ViewIds.book_store_shade);
                bookStoreShade.setVisibility(View.GONE);

                View selectItemView = this.itemView;
                bookStoreSelect = (ImageView) selectItemView.findViewById(ViewIds.book_store_select);
                bookStoreSelect.setSelected(false);

            }


            View updateItemView = this.itemView;
            ImageView bookStoreUpdata = (ImageView) updateItemView.findViewById(ViewIds.book_store_updata);
            bookStoreUpdata.setVisibility(item.isUpdate() ? View.VISIBLE : View.GONE);
        }

    }
    public final ArrayList<CollBookBean> getSelectedBooks() {
        return this.selectedBooks;
    }


}
