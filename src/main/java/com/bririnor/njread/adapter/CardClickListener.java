/*
 * Click handler for one category card: it marks the tapped view selected, then reports the
 * holder's position and its item to the adapter's listener, if one is set.
 */
package com.bririnor.njread.adapter;

import android.view.View;

import com.bririnor.njread.bean.CategoryItem;

final class CardClickListener
        implements View.OnClickListener {
    CardClickListener(CategoryCardAdapter categoryCardAdapter,
                      CategoryCardAdapter.CardViewHolder cardViewHolder,
                      CategoryItem categoryItem) {
        adapter = categoryCardAdapter;
        holder = cardViewHolder;
        item = categoryItem;
    }

    @Override
    public final void onClick(View it) {
        it.setSelected(true);
        CategoryCardAdapter.OnCardClickListener listener;
        listener = CategoryCardAdapter.getListener(adapter);
        if (listener != null) {
            // The position is read at click time, so it follows moves since binding. It is
            // RecyclerView.NO_POSITION while the item is being removed.
            int position = holder.getAdapterPosition();
            listener.onItemClick(position,
                    item);
        }
    }

    final CategoryCardAdapter adapter;
    final CategoryCardAdapter.CardViewHolder holder;
    final CategoryItem item;
}
