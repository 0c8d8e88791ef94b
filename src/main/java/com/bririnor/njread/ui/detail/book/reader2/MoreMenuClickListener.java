/*
 * Click handler that opens the fragment's more-options menu through ReadFragment.showMoreMenuOf,
 * whichever view was clicked.
 */
package com.bririnor.njread.ui.detail.book.reader2;

import android.view.View;

final class MoreMenuClickListener implements View.OnClickListener {
    final ReadFragment fragment;

    MoreMenuClickListener(ReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ReadFragment.showMoreMenuOf(fragment);
    }
}
