/*
 * Posted by BookAdListener after a no-ad error; when the handler runs it, it calls loadAd on the
 * listener's fragment.
 */
package com.bririnor.njread.ui.detail.book;

final class RetryAdErrorTask implements Runnable {

    RetryAdErrorTask(BookAdListener listener) {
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
