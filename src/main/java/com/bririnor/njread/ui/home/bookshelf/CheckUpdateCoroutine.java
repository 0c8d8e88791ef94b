/*
 * Coroutine body that runs the shelf update check for a BookUpdateRunnable. It reaches the
 * presenter through the runnable's callback.
 */
package com.bririnor.njread.ui.home.bookshelf;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final class CheckUpdateCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final BookUpdateRunnable note;

    CheckUpdateCoroutine(BookUpdateRunnable note, Continuation<? super Unit> continuation) {
        this.note = note;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The presenter is read only at launch, so note.callback must be set by then or this call
        // throws.
        return CheckUpdateCoroutineKt.checkUpdateCoroutine(note.callback.presenter, note, continuation);
    }
}
