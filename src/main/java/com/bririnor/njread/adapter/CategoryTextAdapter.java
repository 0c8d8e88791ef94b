/*
 * Binds CategoryDetailParam rows as text items and colors the one matching the selection reported
 * by a TextSelectionListener. On each bind the holder gets the item and the listener's current
 * selected item. The row's click goes through ClickUtil to a TextClickListener, which hands the
 * item back to onItemSelected. The one listener therefore both receives selections and answers
 * which item is selected.
 */
package com.bririnor.njread.adapter;

import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririnor.njread.R;
import com.bririnor.njread.bean.CategoryDetailParam;
import com.bririnor.njread.prefs.ClickUtil;

import me.drakeet.multitype.ItemViewBinder;

public final class CategoryTextAdapter
        extends ItemViewBinder<CategoryDetailParam, CategoryTextAdapter.TextViewHolder> {
    public CategoryTextAdapter(TextSelectionListener listener) {
        super();
        this.listener = listener;
    }

    /**
     * Static accessor so TextClickListener in this package can reach the private listener; the
     * result may be null.
     */
    public static final TextSelectionListener getListener(CategoryTextAdapter adapter) {
        return adapter.listener;
    }

    @Override
    protected TextViewHolder onCreateViewHolder(LayoutInflater inflater,
                               ViewGroup parent) {
        View view = inflater.inflate(R.layout.item_category_text, parent, false);
        return new TextViewHolder(view);
    }

    @Override
    protected void onBindViewHolder(TextViewHolder holder,
                     CategoryDetailParam item) {
        // With no listener, null is passed as the selection, so only rows whose own alias is null
        // get the highlight color.
        holder.bind(item, listener != null ? listener.getSelectedItem() : null);
        View itemView = holder.itemView;
        ClickUtil.setDebouncedClickListener(itemView, new TextClickListener(this, item));
    }

    public interface TextSelectionListener {
        void onItemSelected(CategoryDetailParam param);

        CategoryDetailParam getSelectedItem();
    }

    public static final class TextViewHolder extends RecyclerView.ViewHolder {
        public TextViewHolder(View itemView) {
            super(itemView);
        }

        public final void bind(CategoryDetailParam item, CategoryDetailParam selectedItem) {
            TextView textView = itemView.findViewById(R.id.text);
            if (textView != null) {
                textView.setText(item.getName());
            }
            TextView textView2 = itemView.findViewById(R.id.text);
            if (textView2 != null) {
                Resources resources = itemView.getResources();
                Object alias = item.getAlias();
                // Null aliases match each other. With nothing selected, an item with a null alias
                // uses text_color, while an item with any non-null alias uses text_sub_color_2.
                Object selectedAlias = selectedItem != null ? selectedItem.getAlias() : null;
                int textColor;
                // the item whose alias matches the selected one is highlighted
                if (alias == null ? selectedAlias == null : alias.equals(selectedAlias)) {
                    textColor = resources.getColor(R.color.text_color);
                } else {
                    textColor = resources.getColor(R.color.text_sub_color_2);
                }
                textView2.setTextColor(textColor);
            }
        }
    }

    private final TextSelectionListener listener;
}
