/*
 * Reacts to a tab pick in SubRankFragment's left tab list. It redraws the old and new tab rows,
 * stores the tab's alias as the fragment's rank type, and shows the matching content.
 */
package com.bririnor.njread.ui.rank.sub;

import android.support.v7.widget.RecyclerView;

import com.bririnor.njread.adapter.TabLeftAdapter;
import com.bririnor.njread.bean.CategoryDetailParam;

public final class SubRankItemListener implements TabLeftAdapter.OnTabSelectListener {
    SubRankItemListener(SubRankFragment receiver) {
        wrapped = receiver;
    }
    
    private final SubRankFragment wrapped;

    @Override public void onTabSelected(CategoryDetailParam item, int oldPosition, int newPosition) {
        RecyclerView.Adapter adapter = SubRankFragment.getAdapter(wrapped);
        // Both rows are refreshed so each redraws with the new selection; moving from tab 0 to tab
        // 3 redraws rows 0 and 3.
        if (adapter != null) adapter.notifyItemChanged(oldPosition);
        RecyclerView.Adapter adapter2 = SubRankFragment.getAdapter(wrapped);
        if (adapter2 != null) adapter2.notifyItemChanged(newPosition);
        SubRankFragment fragment = wrapped;
        String type = item.getAlias();
        // A tab without an alias falls back to "recommend".
        if (type == null) type = "recommend";
        fragment.type = type;
        SubRankFragment.showTabFor(wrapped, wrapped.type);
    }
}
