/*
 * Coroutine body that writes the subscriber's books to the local store. updateShelfBooks runs on
 * the subscriber's presenter and passes only the book ids to updateBooks.
 */
package com.bririnor.njread.ui.home.bookshelf;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final class SyncAddedBooksCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final BookShelfSyncSubscriber subscriber;

    SyncAddedBooksCoroutine(BookShelfSyncSubscriber subscriber, Continuation<? super Unit> continuation) {
        this.subscriber = subscriber;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // subscriber.presenter is the receiver of this extension call, so it must be set by launch
        // time.
        return UpdateShelfBooksCoroutineKt.updateShelfBooks(subscriber.presenter, subscriber, continuation);
    }
}
