/*
 * Toggles the chapter list between normal and reversed order when the toolbar text is clicked. It
 * reads the current reverse flag and sets both reverseLayout and stackFromEnd to the opposite
 * value. It also hides the fast scroller while the list is reversed and swaps the label.
 */
package com.bririnor.njread.ui.detail.book.chapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.bririnor.njread.ViewIds;

final class SortOrderListener implements android.view.View.OnClickListener {


    SortOrderListener( ChapterFragment fragment) {
        this.fragment = fragment;
    }

    final ChapterFragment fragment;

    @Override
    public final void onClick(View it) {
        // Clicks from views that are not TextViews are ignored.
        if(it instanceof TextView) {
            RecyclerView recycler = (RecyclerView) fragment.getCachedView(ViewIds.recycler);
            LinearLayoutManager manager = (LinearLayoutManager) (recycler != null ? recycler.getLayoutManager() : null);
            // Without a layout manager the list counts as not reversed. Example: a first click
            // reads false, sets both flags true, hides the scroller and relabels the button; a
            // second click undoes all of it.
            boolean reverse = manager != null ? manager.getReverseLayout() : false;

            RecyclerView stackRecycler = (RecyclerView) fragment.getCachedView(ViewIds.recycler);
            LinearLayoutManager stackManager = (LinearLayoutManager) (stackRecycler != null ? stackRecycler.getLayoutManager() : null);
            if(stackManager != null) {
                stackManager.setStackFromEnd(!reverse);
            }

            RecyclerView reverseRecycler = (RecyclerView) fragment.getCachedView(ViewIds.recycler);
            LinearLayoutManager reverseManager = (LinearLayoutManager) (reverseRecycler != null ? reverseRecycler.getLayoutManager() : null);
            if(reverseManager != null) {
                reverseManager.setReverseLayout(!reverse);
            }

            FastScroller scroller = (FastScroller)fragment.getCachedView(ViewIds.fast_scroller);
            if(scroller != null) {
                // 4 and 0 are View.INVISIBLE and View.VISIBLE, so the scroller is hidden but keeps
                // its space while the list is reversed.
                scroller.setVisibility(!reverse ? 4 : 0);
            }

            ((TextView)it).setText(!reverse ? "正序" : "倒序");
        }

    }

}
