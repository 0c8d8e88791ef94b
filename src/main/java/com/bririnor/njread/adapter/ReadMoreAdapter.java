/*
 * Binds the entries of a read-more menu, each showing an icon, a title and an optional divider
 * whose colour follows the item's night flag. A tap goes through ReadMoreClickListener, which
 * fetches the listener with the static getListener accessor. Only the item's type is reported, so
 * the receiver tells entries apart by that number rather than by position.
 */
package com.bririnor.njread.adapter;

import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.bean.ReadMoreBean;
import com.bririnor.njread.ui.base.BookViewHolder;

import me.drakeet.multitype.ItemViewBinder;

public final class ReadMoreAdapter extends ItemViewBinder<ReadMoreBean, ReadMoreAdapter.ReadMoreHolder> {

    public interface ReadMoreListener {

        void onTypeClick(int type);
    }


    private final ReadMoreListener listener;

    public ReadMoreAdapter(ReadMoreListener onClickListener) {
        super();
        this.listener = onClickListener;
    }

    // accessor used by the item click listener
    public static final ReadMoreAdapter.ReadMoreListener getListener(ReadMoreAdapter adapter) {
        return adapter.listener;
    }

    @Override
    protected ReadMoreHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.item_read_more, viewGroup, false);
        return new ReadMoreHolder(view);
    }

    @Override
    protected void onBindViewHolder(ReadMoreHolder holder, ReadMoreBean item) {
        holder.bind(item);

        // Uses a plain click listener, while the book-store, add-tile, background and tab adapters
        // attach theirs through ClickUtil.
        holder.itemView.setOnClickListener(new ReadMoreClickListener(this, item));
    }

    public static final class ReadMoreHolder extends BookViewHolder {

        public ReadMoreHolder(View itemView) {
            super(itemView);
        }

        public final void bind(ReadMoreBean item) {


            View itemView = this.itemView;
            ImageView iconView = (ImageView) itemView.findViewById(ViewIds.item_read_more_icon);
            // getIcon is used as a drawable resource id and resolved against the row's own
            // context.
            Drawable icon = ContextCompat.getDrawable(itemView.getContext(), item.getIcon());
            iconView.setImageDrawable(icon);

            View titleItemView = this.itemView;
            TextView titleView = (TextView)titleItemView.findViewById(ViewIds.item_read_more_text);
            String title = item.getTitle();
            titleView.setText(title);

            View lineItemView = this.itemView;

            View line = lineItemView.findViewById(ViewIds.item_read_more_line);
            // Divider visibility is decided per item. GONE removes the divider from layout instead
            // of leaving a blank gap.
            int lineVisibility = item.isShowLine() ? View.VISIBLE : View.GONE;
            line.setVisibility(lineVisibility);


            View colorItemView = this.itemView;
            View lineView = colorItemView.findViewById(ViewIds.item_read_more_line);
            // The divider colour is set on every bind, R.color.line2 for night items and
            // R.color.line otherwise. This way a recycled row never keeps the colour of the item
            // it showed before.
            int lineColor = ContextCompat.getColor(colorItemView.getContext(), item.isNight() ? R.color.line2 : R.color.line);
            lineView.setBackgroundColor(lineColor);

        }
    }
}
