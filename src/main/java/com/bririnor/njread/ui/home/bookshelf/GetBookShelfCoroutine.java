/*
 * Coroutine body that loads the bookshelf for the given presenter through
 * GetBookShelfCoroutineKt.getBookShelfCoroutine.
 */
package com.bririnor.njread.ui.home.bookshelf;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final class GetBookShelfCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final BookShelfPresenter presenter;

    GetBookShelfCoroutine(BookShelfPresenter presenter, Continuation<? super Unit> continuation) {
        this.presenter = presenter;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return GetBookShelfCoroutineKt.getBookShelfCoroutine(presenter, continuation);
    }
}
