/*
 * Captures a repository and a list of BookChapterBean. On invoke it passes them, with the given
 * Continuation, to SaveOrUpdateChaptersSuspendKt.SaveOrUpdateChaptersSuspend, as a Function2
 * shaped like a suspend CoroutineScope.() -> Unit block.
 */
package com.bririnor.njread.model.local;

import com.bririnor.njread.bean.BookChapterBean;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final class SaveOrUpdateChaptersCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final LocalBookRepository repository;
    private final List<BookChapterBean> chapters;

    SaveOrUpdateChaptersCoroutine(LocalBookRepository repository, List<BookChapterBean> chapters, Continuation<? super Unit> continuation) {
        this.repository = repository;
        // Stores the list reference, so the call sees the list as it stands when invoke runs.
        this.chapters = chapters;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return SaveOrUpdateChaptersSuspendKt.SaveOrUpdateChaptersSuspend(repository, chapters, continuation);
    }
}
