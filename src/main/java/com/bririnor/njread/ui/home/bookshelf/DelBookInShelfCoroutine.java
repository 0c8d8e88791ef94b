/*
 * Coroutine body that removes the given book ids from the shelf through
 * DelBookInShelfCoroutineKt.delBookInShelfCoroutine.
 */
package com.bririnor.njread.ui.home.bookshelf;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final class DelBookInShelfCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final BookShelfPresenter presenter;
    private final long[] bookIds;

    /**
     * The id array is kept by reference, not copied, so the callee sees any later writes to it;
     * the continuation is dropped.
     */
    DelBookInShelfCoroutine(BookShelfPresenter presenter, long[] bookIds, Continuation<? super Unit> continuation) {
        this.presenter = presenter;
        this.bookIds = bookIds;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return DelBookInShelfCoroutineKt.delBookInShelfCoroutine(presenter, bookIds, continuation);
    }
}
