/*
 * Forwards every click to ReadFragment.handleExitOf, passing the fragment this listener was built
 * with.
 */
package com.bririnor.njread.ui.detail.book.reader2;

import android.view.View;

final class ExitClickListener implements View.OnClickListener {
    final ReadFragment owner;

    ExitClickListener(ReadFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        ReadFragment.handleExitOf(owner);
    }
}
