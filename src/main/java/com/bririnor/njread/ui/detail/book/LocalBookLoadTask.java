/*
 * Loads a book and its reading record from local storage and decides what the presenter does next.
 * If no record exists and the presenter's timestamp is not -1, a record with that timestamp is
 * created and saved first. A book found locally is posted to the main executor for display through
 * PresenterUpdateTask. Unless refreshFlag is set, the presenter then syncs a local book, or
 * fetches one that is missing locally.
 */
package com.bririnor.njread.ui.detail.book;

import com.bririnor.njread.NovelReaderApp;
import com.bririnor.njread.bean.BookRecordBean;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.model.local.LocalBookRepository;
import kotlin.jvm.internal.Ref;

final class LocalBookLoadTask implements Runnable {
    final BookDetailPresenterImpl presenter;
    final boolean refreshFlag;

    LocalBookLoadTask(BookDetailPresenterImpl presenter, boolean refreshFlag) {
        this.presenter = presenter;
        this.refreshFlag = refreshFlag;
    }

    @Override
    public final void run() {
        CollBookBean bookBean = LocalBookRepository.provider.getInstance().getBookById(presenter.getBookId());
        // The reference carries the record, or the newly created one, to PresenterUpdateTask; it
        // is final before the task is posted.
        Ref.ObjectRef chapterRef = new Ref.ObjectRef<>();
        chapterRef.element = LocalBookRepository.provider.getInstance().getBookRecord(presenter.getBookId());
        if (chapterRef.element == null && presenter.getTimestamp() != -1L) {
            chapterRef.element = new BookRecordBean(presenter.getBookId(), presenter.getTimestamp(), 0);
            LocalBookRepository.provider.getInstance().saveBookRecord((BookRecordBean) chapterRef.element);
        }
        if (bookBean != null) {
            NovelReaderApp.getStore().getMainExecutor().execute(new PresenterUpdateTask(this, bookBean, chapterRef));
        }
        // A refresh stops after posting the display update and starts no sync or fetch.
        if (refreshFlag) {
            return;
        }
        if (bookBean != null) {
            BookDetailPresenterImpl.syncBookOf(presenter, bookBean, (BookRecordBean) chapterRef.element);
        } else {
            // bookBean is null on this branch, so the fetch receives no local book.
            BookDetailPresenterImpl.fetchBookOf(presenter, bookBean, (BookRecordBean) chapterRef.element);
        }
    }
}
