/*
 * Binds books into a hot-ranking search list. The holder fills cover, summary, author, title and
 * category, the inherited book click is attached, and each row then gets padding that depends on
 * its position. The position given at construction marks the one row with zero top padding, while
 * every other row gets 15dp. The no-argument constructor makes that row position 0.
 */
package com.bririnor.njread.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririnor.njread.R;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.dialog.ToastKt;
import com.bririnor.njread.prefs.DensityUtil;
import com.bririnor.njread.prefs.ImageLoader;
import com.bririnor.njread.ui.base.BookViewHolder;

import me.drakeet.multitype.ItemViewBinder;

import static com.bririnor.njread.ViewIds.*;

public final class SearchHotRankAdapter extends ItemViewBinder<CollBookBean, SearchHotRankAdapter.SearchHotRankHolder> {

    /**
     * This is the adapter position whose row gets no top padding. A value that matches no row
     * gives every row 15dp top padding.
     */
    private final int firstPosition;

    public SearchHotRankAdapter(int firstPosition) {
        this.firstPosition = firstPosition;
    }

    public SearchHotRankAdapter() {
        this(0);
    }

    @Override
    protected SearchHotRankAdapter.SearchHotRankHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_search_hot_ran, parent, false);
        return new SearchHotRankAdapter.SearchHotRankHolder(view);
    }

    @Override
    protected void onBindViewHolder(SearchHotRankHolder holder, CollBookBean item) {
        holder.bind(item);
        holder.bindBookClick(item, -1L);

        // With firstPosition 0, row 0 gets padding 15dp, 0, 15dp, 10dp and row 3 gets 15dp, 15dp,
        // 15dp, 10dp. All four sides are set on every bind, so a recycled row never keeps the top
        // value from its previous position.
        int adapterPosition = holder.getAdapterPosition();
        // the item at firstPosition gets no top padding
        int top = adapterPosition == firstPosition ? 0 : DensityUtil.dp2px(15f);
        holder.itemView.setPadding(DensityUtil.dp2px(15f), top, DensityUtil.dp2px(15f), DensityUtil.dp2px(10f));
    }

    public static final class SearchHotRankHolder extends BookViewHolder {
        public SearchHotRankHolder(View itemView) {
            super(itemView);
        }

        public final void bind(CollBookBean item) {
            ImageLoader.INSTANCE.loadImage(item.getCover(), (ImageView) itemView.findViewById(book_cover));
            TextView textView = (TextView) itemView.findViewById(book_intro);
            if (textView != null) {
                // A null summary skips removeSpaces and leaves the view empty.
                String sum = item.getSummary();
                textView.setText(sum != null ? ToastKt.removeSpaces(sum) : null);
            }
            // Each text view is skipped when the layout lacks it, so the remaining fields still
            // bind.
            TextView textView1 = (TextView) itemView.findViewById(book_author);
            if (textView1 != null) {
                textView1.setText(item.getAuthor());
            }
            TextView textView2 = (TextView) itemView.findViewById(book_title);
            if (textView2 != null) {
                textView2.setText(item.getTitle());
            }
            TextView textView3 = (TextView) itemView.findViewById(book_category);
            if (textView3 != null) {
                textView3.setText(item.getCategory());
            }
        }
    }

}
