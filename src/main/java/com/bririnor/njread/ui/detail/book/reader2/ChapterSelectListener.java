/*
 * Handles a tap on a chapter in the contents drawer. It closes the drawer, asks the adapter to
 * redraw the affected rows and tells the page loader to open the chosen chapter.
 */
package com.bririnor.njread.ui.detail.book.reader2;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;

import com.bririnor.njread.ViewIds;
import com.bririnor.njread.adapter.CategoryChapterAdapter;
import com.bririnor.njread.widget.reader.page.ChapterItem;
import com.bririnor.njread.widget.reader.page.PageLoader;

import org.jetbrains.annotations.NotNull;

public final class ChapterSelectListener implements CategoryChapterAdapter.OnChapterClickListener {
    final ReadFragment fragment;

    ChapterSelectListener(ReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChapterClick(@NotNull ChapterItem item, int position, int index) {
        DrawerLayout slide = (DrawerLayout) fragment.findCachedView(ViewIds.read_dl_slide);
        if (slide != null) {
            slide.closeDrawer(Gravity.START);
        }
        RecyclerView.Adapter adapter = ReadFragment.getCategoryAdapter(fragment);
        if (adapter != null) {
            // The rows at position and at index are each redrawn; if both refer to the same row,
            // it is notified twice.
            adapter.notifyItemChanged(position);
        }
        adapter = ReadFragment.getCategoryAdapter(fragment);
        if (adapter != null) {
            adapter.notifyItemChanged(index);
        }
        PageLoader loader = ReadFragment.getPageLoader(fragment);
        if (loader != null) {
            // The loader jumps by index, not by the adapter position.
            loader.skipToChapter(index);
        }
    }
}
