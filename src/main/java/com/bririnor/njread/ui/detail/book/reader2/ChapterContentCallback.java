/*
 * Handles the book info reply that ChapterLoadTask requests when the book is not stored locally. A
 * null book or a failure only hides the loading indicator. A returned book is passed, with this
 * callback, to a background coroutine that loads its chapters. Nothing happens once the view is
 * detached.
 */
package com.bririnor.njread.ui.detail.book.reader2;

import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.BookBean;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class ChapterContentCallback implements NJReadApi.ApiCallback<BookBean> {

    final ChapterLoadTask task;

    /**
     * Local chapter list read by ChapterLoadTask before the request, kept for the coroutine.
     */
    final List chapters;

    ChapterContentCallback(ChapterLoadTask task, List list) {
        this.task = task;
        this.chapters = list;
    }

    @Override
    public void onSuccess(BookBean bookBean) {
        if (this.task.presenter.getView().isAttached()) {
            if (bookBean == null) {
                this.task.presenter.getView().hideLoading();
                return;
            }
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> LoadBookChaptersCoroutineKt.loadBookChapters(this, bookBean, cont));
        }
    }

    @Override
    public void onSubscribe(ApiException apiException) {
        Intrinsics.checkParameterIsNotNull(apiException, "throwable");
        if (this.task.presenter.getView().isAttached()) {
            this.task.presenter.getView().hideLoading();
        }
    }
}
