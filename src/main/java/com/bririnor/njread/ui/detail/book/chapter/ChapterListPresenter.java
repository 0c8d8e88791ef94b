/*
 * Presenter for one book's chapter list; each fetch runs ChapterLoader on the app's IO executor,
 * which reads this presenter's view and book id.
 */
package com.bririnor.njread.ui.detail.book.chapter;

import android.content.Context;

import com.bririnor.njread.NovelReaderApp;
import com.bririnor.njread.ui.base.Presenter;

public final class ChapterListPresenter extends ChapterPresenter {



    @Override
    public void fetchChapters(Context context, boolean dataOnly) {
        // dataOnly is passed to ChapterLoader, where true forces a network request.
        NovelReaderApp.getStore().getIoExecutor().execute(new ChapterLoader(this, dataOnly));
    }

    public final long getBookId() {
        return this.bookId;
    }

    public final ChapterView getView() {
        return this.view;
    }

    public ChapterListPresenter(ChapterView view, long bookId) {
        super();
        this.view = view;
        this.bookId = bookId;
        // Registers with the view at construction, so callers need not call attachView.
        Presenter baseView = this.view;
        if(baseView != null) {
            baseView.attachView(this);
        }

    }

    private final ChapterView view;
    private final long bookId;
}
