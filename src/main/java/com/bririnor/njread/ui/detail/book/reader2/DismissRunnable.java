/*
 * Runnable that asks the fragment to hide the system UI when it runs, so the call can be posted to
 * a handler.
 */
package com.bririnor.njread.ui.detail.book.reader2;

final class DismissRunnable implements Runnable {

    final ReadFragment fragment;

    DismissRunnable(ReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        ReadFragment.hideSystemUiOf(fragment);
    }
}
