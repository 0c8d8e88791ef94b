/*
 * Coroutine body that adds one book to the shelf through
 * AddBookInShelfCoroutineKt.addBookInShelfCoroutine, with the presenter and book given at
 * construction.
 */
package com.bririnor.njread.ui.home.bookshelf;

import com.bririnor.njread.bean.CollBookBean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final class AddBookInShelfCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final BookShelfPresenter presenter;
    private final CollBookBean book;

    /**
     * Both references are kept as given and read only when invoke runs; the continuation argument
     * is not stored.
     */
    AddBookInShelfCoroutine(BookShelfPresenter presenter, CollBookBean book, Continuation<? super Unit> continuation) {
        this.presenter = presenter;
        this.book = book;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return AddBookInShelfCoroutineKt.addBookInShelfCoroutine(presenter, book, continuation);
    }
}
