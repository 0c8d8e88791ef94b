/*
 * Posted by BookAdListener after a failed render; when run, it asks the listener's fragment to
 * loadAd again.
 */
package com.bririnor.njread.ui.detail.book;

final class RetryAdRenderTask implements Runnable {

    RetryAdRenderTask(BookAdListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run()
    {
        BookDetailFragment fragment = this.listener.fragment;
        BookDetailFragment.loadAd(fragment);
    }

    final BookAdListener listener;
}
