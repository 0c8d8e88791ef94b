/*
 * Runs on the main executor after ChapterListCallback has bound fresh server chapters, and points
 * the attached view at the chapter index that callback found, -1 when none matched.
 */
package com.bririnor.njread.ui.detail.book.reader2;

import com.bririnor.njread.ui.base.Presenter;

final class ChapterBindRunnable implements Runnable {
    final ChapterListCallback task;

    ChapterBindRunnable(ChapterListCallback callback) {
        this.task = callback;
    }

    @Override
    public final void run() {
        Presenter view = this.task.presenter.getView();
        if (view != null && view.isAttached()) {
            this.task.presenter.getView().setCurrentChapter(this.task.chapterRepo, this.task.chapterIndex.element);
        }
    }
}
