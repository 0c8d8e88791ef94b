/*
 * Click handler that passes its fragment to ReadFragment.addToBookShelfOf on every click and
 * ignores the clicked view.
 */
package com.bririnor.njread.ui.detail.book.reader2;

import android.view.View;

final class AddToShelfClickListener implements View.OnClickListener {

    final ReadFragment fragment;

    AddToShelfClickListener(ReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        ReadFragment.addToBookShelfOf(fragment);
    }
}
