/*
 * Scrolls the chapter list to the current chapter, toggles the menus through the fragment, then
 * opens the contents drawer from the start edge.
 */
package com.bririnor.njread.ui.detail.book.reader2;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.bririnor.njread.ViewIds;
import com.bririnor.njread.widget.reader.page.PageLoader;

final class OpenDrawerClickListener implements View.OnClickListener {

    final ReadFragment fragment;

    OpenDrawerClickListener(ReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        RecyclerView cy = (RecyclerView) fragment.findCachedView(ViewIds.read_iv_category);
        if (cy != null) {
            PageLoader loader = ReadFragment.getPageLoader(fragment);
            // Without a loader the list scrolls to the first row. The scroll happens before the
            // drawer opens, so the drawer opens at the current chapter.
            cy.scrollToPosition(loader != null ? loader.getChapterIndex() : 0);
        }
        ReadFragment.toggleMenusOf(fragment, true);
        DrawerLayout slide = (DrawerLayout) fragment.findCachedView(ViewIds.read_dl_slide);
        if (slide != null) {
            slide.openDrawer(Gravity.START);
        }
    }
}
