/*
 * Binds a left-hand list of category tabs with one highlighted entry. The adapter holds the
 * selected position, and each bind marks a tab's text view as selected when the holder's position
 * equals it. TabLeftClickListener updates that position through the static accessors. It then
 * reports the tapped category, with the old and new positions, to the OnTabSelectListener.
 */
package com.bririnor.njread.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.bean.CategoryDetailParam;
import com.bririnor.njread.prefs.ClickUtil;

import me.drakeet.multitype.ItemViewBinder;

public final class TabLeftAdapter extends ItemViewBinder <CategoryDetailParam, TabLeftAdapter.TabLeftHolder> {

    public interface OnTabSelectListener {

        void onTabSelected(CategoryDetailParam tabLeft, int oldPosition, int newPosition);
    }

    /**
     * Defaults to 0, so the first tab is highlighted before any tap. The adapter sends no change
     * notification itself, so the highlight moves only when rows are bound again.
     */
    private int selectedPosition;

    private final TabLeftAdapter.OnTabSelectListener listener;

    public TabLeftAdapter(TabLeftAdapter.OnTabSelectListener listener) {
        this.listener = listener;
    }

    // accessors used by the item click listener
    public static final int getSelectedPosition(TabLeftAdapter adapter) {
        return adapter.selectedPosition;
    }

    public static final void setSelectedPosition(TabLeftAdapter adapter, int selectedPosition) {
        adapter.selectedPosition = selectedPosition;
    }

    public final TabLeftAdapter.OnTabSelectListener getListener() {
        return this.listener;
    }

    @Override
    protected TabLeftHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.item_tab_left, viewGroup, false);
        return new TabLeftHolder(view);
    }

    @Override
    protected void onBindViewHolder(TabLeftHolder holder, CategoryDetailParam item) {
        // The position comes from the holder during binding, so the selection is matched by
        // adapter position, not by item identity.
        holder.bind(item, holder.getAdapterPosition(), selectedPosition);
        View itemView = holder.itemView;
        ClickUtil.setDebouncedClickListener(itemView, new TabLeftClickListener(this, holder, item));

    }

    public static final class TabLeftHolder extends RecyclerView.ViewHolder {

        public TabLeftHolder(View itemView) {
            super(itemView);
        }

        public final void bind(CategoryDetailParam item, int position, int selectedPosition) {
            View itemView = this.itemView;
            TextView textView = itemView.findViewById(ViewIds.tab_left_content);
            if (textView != null) {
                textView.setText(item.getName());
            }
            View itemView1 = this.itemView;
            TextView textView1 = itemView1.findViewById(ViewIds.tab_left_content);
            if (textView1 != null) {
                // Selected is set on every bind, to true or false, which clears any highlight left
                // on a recycled tab.
                textView1.setSelected(selectedPosition == position);
            }
        }
    }
}
