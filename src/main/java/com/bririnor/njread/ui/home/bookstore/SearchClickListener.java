package com.bririnor.njread.ui.home.bookstore;

import android.view.View;

/**
 * Stateless and shared; every click routes to "/activity/search".
 */
final class SearchClickListener implements View.OnClickListener {
    public static final SearchClickListener INSTANCE = new SearchClickListener();

    SearchClickListener() {
    }

    @Override
    public final void onClick(View view) {
        b.a.a.a.d.a_2.b().a("/activity/search").navigation();
    }
}
