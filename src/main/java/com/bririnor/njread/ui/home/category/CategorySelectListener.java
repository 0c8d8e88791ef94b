/*
 * Handles a tap on a category card: it stores the tapped position as the fragment's channelId,
 * marks that position selected in the card adapter, passes the item to selectCategory and redraws
 * the affected cards.
 */
package com.bririnor.njread.ui.home.category;

import com.bririnor.njread.adapter.CategoryCardAdapter;
import com.bririnor.njread.bean.CategoryItem;

public final class CategorySelectListener implements CategoryCardAdapter.OnCardClickListener {
    final CategoryFragment fragment;
    
    CategorySelectListener(CategoryFragment categoryFragment) {
        fragment = categoryFragment;
    }
    
    @Override
    public void onItemClick(int position, CategoryItem item) {
        // Saved before it is overwritten so the old card can be redrawn; moving from 2 to 5, for
        // example, notifies positions 2 and 5.
        int tempId = CategoryFragment.getChannelId(fragment);
        CategoryFragment.setChannelId(fragment, position);
        CategoryCardAdapter categoryBinder = CategoryFragment.getCategoryBinder(fragment);
        if (categoryBinder != null) {
            categoryBinder.setSelectedPosition(CategoryFragment.getChannelId(fragment));
        }
        CategoryFragment.selectCategory(fragment, item);
        // Redraw both the previously and the newly selected card
        CategoryFragment.getAdapter(fragment).notifyItemChanged(tempId);
        CategoryFragment.getAdapter(fragment).notifyItemChanged(CategoryFragment.getChannelId(fragment));
    }
}
