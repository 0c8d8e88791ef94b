/*
 * Holds a repository and an array of book ids until invoke hands them, with invoke's Continuation,
 * to SyncedBookShelfSuspendKt.SyncedBookShelfSuspend, matching a suspend CoroutineScope.() -> Unit
 * block.
 */
package com.bririnor.njread.model.local;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final class SyncedBookShelfCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final LocalBookRepository repository;
    private final long[] bookIds;

    SyncedBookShelfCoroutine(LocalBookRepository repository, long[] bookIds, Continuation<? super Unit> continuation) {
        this.repository = repository;
        this.bookIds = bookIds;
    }

    /**
     * The scope is unused, and the callee's return value, possibly the suspension marker, passes
     * through unchanged.
     */
    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return SyncedBookShelfSuspendKt.SyncedBookShelfSuspend(repository, bookIds, continuation);
    }
}
