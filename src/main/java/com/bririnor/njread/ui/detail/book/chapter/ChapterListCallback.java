/*
 * Receives the chapter list from the server for ChapterLoader, tags every chapter with the
 * presenter's book id, starts a background save and shows the list. Nothing reaches a detached
 * view, and an error is shown as a message.
 */
package com.bririnor.njread.ui.detail.book.chapter;

import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.BookChapterBean;
import com.bririnor.njread.bean.ChapterResponse;

import java.util.ArrayList;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class ChapterListCallback implements NJReadApi.ApiCallback<ChapterResponse> {

    ChapterListCallback(ChapterLoader loader) {
        this.loader = loader;

    }

    final ChapterLoader loader;

    @Override
    public void onSuccess(ChapterResponse result) {
        ChapterResponse response = result;
        if(this.loader.presenter.getView().isAttached()) {
            ArrayList<BookChapterBean> chapters = new ArrayList<>();
            // A null response shows an empty list and saves nothing.
            if(response != null) {
                for (BookChapterBean chapter : response.getData()) {
                    // Forcing the book id makes the saved chapters belong to the book being
                    // viewed, whatever the server sent.
                    if(chapter.getBookId() != loader.presenter.getBookId()) {
                        chapter.setBookId(loader.presenter.getBookId());
                    }
                    chapters.add(chapter);
                }
                // Save the fetched chapters in the background
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveChaptersCoroutine(chapters, null));
            }

            this.loader.presenter.getView().showChapters(chapters);
        }

    }

    @Override
    public void onSubscribe(ApiException throwable) {
        if(this.loader.presenter.getView().isAttached()) {
            this.loader.presenter.getView().showError(throwable.getMessage());
        }

    }

}
