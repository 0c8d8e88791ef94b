/*
 * Passes a click on a category text row to the adapter's TextSelectionListener, with the item
 * bound when this object was made. With no listener the click does nothing, and no view is changed
 * here, so a new highlight appears only on a later bind.
 */
package com.bririnor.njread.adapter;

import android.view.View;

import com.bririnor.njread.bean.CategoryDetailParam;

final class TextClickListener
        implements View.OnClickListener {
    TextClickListener(CategoryTextAdapter categoryTextAdapter,
                      CategoryDetailParam categoryDetailParam) {
        adapter = categoryTextAdapter;
        item = categoryDetailParam;
    }

    @Override
    public final void onClick(View it) {
        CategoryTextAdapter.TextSelectionListener listener;
        listener = CategoryTextAdapter.getListener(adapter);
        if (listener != null) {
            CategoryDetailParam item = this.item;
            listener.onItemSelected(item);
        }
    }

    final CategoryTextAdapter adapter;
    final CategoryDetailParam item;
}
