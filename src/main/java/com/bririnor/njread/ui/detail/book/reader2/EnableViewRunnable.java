/*
 * Runnable that re-enables the view it holds; it is posted with a delay to end a click lockout.
 */
package com.bririnor.njread.ui.detail.book.reader2;

import android.view.View;

final class EnableViewRunnable implements Runnable {

    final View view;

    EnableViewRunnable(View view) {
        this.view = view;
    }

    @Override
    public final void run() {
        view.setEnabled(true);
    }
}
