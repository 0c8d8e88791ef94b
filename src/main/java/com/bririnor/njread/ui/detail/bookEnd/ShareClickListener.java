/*
 * Handles a click on the share control in the book-end header by asking the fragment's presenter
 * to start sharing; does nothing before a presenter is attached.
 */
package com.bririnor.njread.ui.detail.bookEnd;

import android.view.View;

final class ShareClickListener implements View.OnClickListener {
    final BookEndFragment fragment;

    ShareClickListener(BookEndFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        BookEndPresenter presenter = BookEndFragment.presenterOf(fragment);
        if (presenter != null)
            presenter.shareBook();
    }
}
