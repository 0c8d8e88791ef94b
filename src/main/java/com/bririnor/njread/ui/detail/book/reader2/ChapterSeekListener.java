/*
 * Seek-bar listener for the page slider in the bottom menu. While the user drags, it shows a page
 * tip. On release, it moves the page loader to the chosen page and hides the tip. Progress is a
 * zero-based page index.
 */
package com.bririnor.njread.ui.detail.book.reader2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bririnor.njread.ViewIds;
import com.bririnor.njread.widget.reader.page.PageLoader;

public final class ChapterSeekListener implements android.widget.SeekBar.OnSeekBarChangeListener {
    final ReadFragment fragment;

    ChapterSeekListener(ReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar msb, int progress, boolean fromUser) {
        LinearLayout ll = (LinearLayout) fragment.findCachedView(ViewIds.read_ll_bottom_menu);
        // The tip is updated only while the bottom menu is visible, so progress changes made with
        // the menu hidden leave it alone.
        if (ll != null && ll.getVisibility() == View.VISIBLE) {
            TextView tip = (TextView) fragment.findCachedView(ViewIds.read_tv_page_tip);
            if (tip != null) {
                // Progress and max are both zero-based; with max 9 and progress 0 the tip starts
                // with 1/10.
                tip.setText((progress + 1) + "/" + ((msb != null ? msb.getMax() : 0) + 1) + " 页");
            }
            tip = (TextView) fragment.findCachedView(ViewIds.read_tv_page_tip);
            if (tip != null) {
                tip.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        SeekBar sb = (SeekBar) fragment.findCachedView(ViewIds.read_sb_chapter_progress);
        int progress = sb != null ? sb.getProgress() : 0;
        PageLoader loader = ReadFragment.getPageLoader(fragment);
        // A missing bar or loader makes that side 0. The loader jumps only when the chosen page
        // differs from its current page index.
        if (progress != (loader != null ? loader.getPageIndex() : 0)) {
            loader = ReadFragment.getPageLoader(fragment);
            if (loader != null) {
                loader.skipToPage(progress);
            }
        }
        TextView tip = (TextView) fragment.findCachedView(ViewIds.read_tv_page_tip);
        if (tip != null) {
            tip.setVisibility(View.GONE);
        }
    }
}
