/*
 * Dialog dismiss listener that asks the fragment to hide the system UI again once the dialog it is
 * attached to closes.
 */
package com.bririnor.njread.ui.detail.book.reader2;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnDismissListener {

    final ReadFragment fragment;

    DismissListener(ReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        ReadFragment.hideSystemUiOf(fragment);
    }
}
