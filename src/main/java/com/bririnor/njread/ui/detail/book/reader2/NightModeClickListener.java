/*
 * Toggles reading night mode. It flips the fragment's flag, passes the new value to the page
 * loader, reloads the banner ad and reapplies the theme.
 */
package com.bririnor.njread.ui.detail.book.reader2;

import android.view.View;

import com.bririnor.njread.widget.reader.page.PageLoader;

final class NightModeClickListener implements View.OnClickListener {
    final ReadFragment fragment;

    NightModeClickListener(ReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        // The button stays disabled for 800 ms, so quick repeat taps cannot toggle the mode again
        // while the change is under way.
        it.setEnabled(false);
        ReadFragment.getHandler(fragment).postDelayed(new EnableViewRunnable(it), 800);
        ReadFragment.setNightMode(fragment, !ReadFragment.isNightMode(fragment));
        PageLoader loader = ReadFragment.getPageLoader(fragment);
        if (loader != null) {
            loader.setNightMode(ReadFragment.isNightMode(fragment));
        }
        // The ad is released and loaded again only after the flag has flipped.
        ReadFragment.releaseAdOf(fragment);
        ReadFragment.loadBannerAdOf(fragment);
        ReadFragment.applyNightThemeStatic(fragment);
    }
}
