/*
 * Shared click listener for the search box; a tap opens the /activity/search route through ARouter
 * instead of taking typed input here.
 */
package com.bririnor.njread.ui.home.bookstore;

import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

final class SearchClickListener implements View.OnClickListener {
    public static final SearchClickListener INSTANCE = new SearchClickListener();

    SearchClickListener() {
    }

    @Override
    public final void onClick(View view) {
        ARouter.getInstance().build("/activity/search").navigation();
    }
}
