/*
 * Runs on the main executor when the server returned no chapters but a local list exists. It binds
 * that list to the book and selects a chapter for the attached view.
 */
package com.bririnor.njread.ui.detail.book.reader2;

import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.bean.BookChapterBean;

import kotlin.collections.CollectionsKt;

// 定义一个加载目录的方法
final class ChapterLoadRunnable implements Runnable {
    final ChapterListCallback task;

    ChapterLoadRunnable(ChapterListCallback callback) {
        this.task = callback;
    }

    @Override
    public final void run() {
        Presenter view = this.task.presenter.getView();
        if (view != null && view.isAttached()) {
            this.task.chapterRepo.bindBookChapterList(this.task.chapters);
            // A requested chapter id is looked up in the local list; the last match sets the
            // index, and no match leaves -1.
            if (ReaderPresenter.getChapterIdOf(this.task.presenter) != -1) {
                int index = 0;
                Iterable iterable = this.task.chapters;
                for (Object item : iterable) {
                    int index2 = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    BookChapterBean bookChapterBean = (BookChapterBean) item;
                    if (ReaderPresenter.getChapterIdOf(this.task.presenter) == bookChapterBean.getChapterId()) {
                        this.task.chapterIndex.element = index;
                    }
                    index = index2;
                }
            } else {
                Long lastChapterId = this.task.chapterRepo.getLastChapterId();
                // With no requested id, a book whose last chapter id is 0 or more is handed to the
                // local-record coroutine, which sets the chapter itself, so this runnable returns
                // without calling the view.
                if ((lastChapterId != null ? lastChapterId.longValue() : (long) -1) >= 0) {
                    ReaderPresenter presenter = this.task.presenter;
                    ReaderPresenter.cacheChapterListOf(presenter, this.task.chapterRepo, this.task.chapters, presenter.getView());
                    return;
                }
            }
            // Reached with index -1 when neither a requested nor a last chapter id is known.
            this.task.presenter.getView().setCurrentChapter(this.task.chapterRepo, this.task.chapterIndex.element);
        }
    }
}
