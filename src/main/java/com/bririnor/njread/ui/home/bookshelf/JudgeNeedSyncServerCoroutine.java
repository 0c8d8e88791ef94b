/*
 * Coroutine body that decides, from the number of books the server reports, whether the shelf
 * needs syncing, through JudgeNeedSyncServerCoroutineKt.
 */
package com.bririnor.njread.ui.home.bookshelf;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final class JudgeNeedSyncServerCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final BookShelfPresenter presenter;
    private final int serverSize;

    JudgeNeedSyncServerCoroutine(BookShelfPresenter presenter, int serverSize, Continuation<? super Unit> continuation) {
        this.presenter = presenter;
        // serverSize is captured when the coroutine is built, so a later server change does not
        // reach this run.
        this.serverSize = serverSize;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return JudgeNeedSyncServerCoroutineKt.judgeNeedSyncServerCoroutine(presenter, serverSize, continuation);
    }
}
