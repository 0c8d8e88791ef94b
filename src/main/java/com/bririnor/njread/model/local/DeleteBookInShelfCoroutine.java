/*
 * Captures a repository and a book id and, when invoked, hands them to
 * DeleteBookInShelfCoroutineKt.deleteBookInBookShelf. As a Function2 of CoroutineScope and
 * Continuation returning Object, it has the shape of a suspend CoroutineScope.() -> Unit block.
 */
package com.bririnor.njread.model.local;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final class DeleteBookInShelfCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final LocalBookRepository repository;
    private final long bookId;

    /**
     * The Continuation parameter is not stored; the call runs with the one given to invoke.
     */
    DeleteBookInShelfCoroutine(LocalBookRepository repository, long bookId, Continuation<? super Unit> continuation) {
        this.repository = repository;
        this.bookId = bookId;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return DeleteBookInShelfCoroutineKt.deleteBookInBookShelf(repository, bookId, continuation);
    }
}
