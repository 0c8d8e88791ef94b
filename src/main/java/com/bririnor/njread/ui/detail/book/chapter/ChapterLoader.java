/*
 * Background step of a chapter fetch: uses locally stored chapters when there are some and
 * dataOnly is false, and otherwise requests them from the server. Local results are posted to the
 * main executor; the server path ends in ChapterListCallback.
 */
package com.bririnor.njread.ui.detail.book.chapter;

import com.bririnor.njread.NovelReaderApp;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.model.local.LocalBookRepository;

import java.util.List;

final class ChapterLoader implements Runnable {

    ChapterLoader(ChapterListPresenter presenter, boolean dataOnly) {
        this.presenter = presenter;
        this.dataOnly = dataOnly;
    }

    final ChapterListPresenter presenter;
    final boolean dataOnly;

    @Override
    public final void run() {
        ChapterView view = presenter.getView();
        // A missing or detached view cancels the load before any database read.
        if(view != null && view.isAttached()) {
            List localChapters = LocalBookRepository.provider.getInstance().getChaptersByBookId(this.presenter.getBookId());
            if(!localChapters.isEmpty() && !this.dataOnly) {
                NovelReaderApp.getStore().getMainExecutor().execute(new ShowChaptersTask(this, localChapters));
            } else {
                NJReadApi.Companion.getINSTANCE().fetchChapter(this.presenter.getBookId(), new ChapterListCallback(this), this.presenter);
            }
        }

    }

}
