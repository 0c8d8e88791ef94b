/*
 * Binds CategoryItem rows into cards for a MultiType list and highlights the row whose adapter
 * position equals selectedPosition. Each bind sets the title, shows or hides the selection hint
 * and an image, and attaches a new CardClickListener. That listener reads the click listener back
 * through getListener.
 */
package com.bririnor.njread.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririnor.njread.R;
import com.bririnor.njread.bean.CategoryItem;

import me.drakeet.multitype.ItemViewBinder;

public final class CategoryCardAdapter
        extends ItemViewBinder<CategoryItem, CategoryCardAdapter.CardViewHolder> {
    private final OnCardClickListener listener;
    private int selectedPosition;

    public CategoryCardAdapter(int selectedPosition,
                               OnCardClickListener listener) {
        super();
        this.selectedPosition = selectedPosition;
        this.listener = listener;
    }

    /**
     * Static accessor that lets CardClickListener in this package reach the private listener. It
     * may return null, which that class checks.
     */
    public static final OnCardClickListener getListener(CategoryCardAdapter adapter) {
        return adapter.listener;
    }

    @Override
    protected CardViewHolder onCreateViewHolder(LayoutInflater inflater,
                               ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_category_card, parent, false);
        return new CardViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(CardViewHolder holder,
                     CategoryItem item) {
        holder.bind(item);
        View view = holder.itemView.findViewById(R.id.category_select_hint);
        // 0 and 8 are View.VISIBLE and View.GONE. With selectedPosition 2, only the holder bound
        // at position 2 shows the hint.
        view.setVisibility(selectedPosition == holder.getAdapterPosition() ? 0 : 8);
        ImageView imageView = holder.itemView.findViewById(R.id.image);
        // The image shows only when the title equals this exact literal and is hidden on every
        // other card, so a recycled card never keeps it.
        imageView.setVisibility("总人气".equals(item.getTitle()) ? 0 : 8);
        TextView textView = holder.itemView.findViewById(R.id.title);
        textView.setSelected(selectedPosition == holder.getAdapterPosition());
        holder.itemView.setOnClickListener(new CardClickListener(this, holder, item));

    }

    /**
     * Only stores the value. Cards change on their next bind, so the highlight moves only once the
     * list binds them again.
     */
    public final void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    public interface OnCardClickListener {
        void onItemClick(int position, CategoryItem item);
    }

    public static final class CardViewHolder extends RecyclerView.ViewHolder {
        public CardViewHolder(View itemView) {
            super(itemView);
        }

        public final void bind(CategoryItem categoryItem) {
            TextView textView = itemView.findViewById(R.id.title);
            if (textView != null) {
                textView.setText(categoryItem.getTitle());
            }
        }
    }
}
