/*
 * Forwards a view click to startReading on the fragment's presenter. When the fragment has no
 * presenter, the click is ignored.
 */
package com.bririnor.njread.ui.detail.book;

import android.view.View;

final class StartReadingClickListener implements View.OnClickListener {

    StartReadingClickListener(BookDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view)
    {
        BookDetailPresenter presenter = BookDetailFragment.getPresenter(this.fragment);
        if (presenter != null)
            presenter.startReading();
    }

    final BookDetailFragment fragment;
}
