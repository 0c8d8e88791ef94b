/*
 * Posted by ChapterListCallback when the server sent no usable chapters and none are stored
 * locally; it only hides the loading indicator, and only if the view is attached.
 */
package com.bririnor.njread.ui.detail.book.reader2;

import com.bririnor.njread.ui.base.Presenter;

final class ChapterRetryRunnable implements Runnable {
    final ChapterListCallback task;

    ChapterRetryRunnable(ChapterListCallback callback) {
        this.task = callback;
    }

    @Override
    public final void run() {
        Presenter view = this.task.presenter.getView();
        if (view != null && view.isAttached()) {
            this.task.presenter.getView().hideLoading();
        }
    }
}
