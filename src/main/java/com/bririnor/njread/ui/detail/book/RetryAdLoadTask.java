/*
 * Posted by BookAdListener after an empty or null ad load; when run, it calls loadAd on the
 * listener's fragment.
 */
package com.bririnor.njread.ui.detail.book;

final class RetryAdLoadTask implements Runnable {

    RetryAdLoadTask(BookAdListener listener) {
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
