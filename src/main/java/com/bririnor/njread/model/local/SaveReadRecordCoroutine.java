/*
 * Wraps one call to SaveReadRecordSuspendKt.SaveReadRecordSuspend with a repository and a
 * BookRecordBean captured at construction. Invoke supplies the Continuation, in the Function2
 * shape of a suspend CoroutineScope.() -> Unit block.
 */
package com.bririnor.njread.model.local;

import com.bririnor.njread.bean.BookRecordBean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final class SaveReadRecordCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final LocalBookRepository repository;
    private final BookRecordBean bookRecordBean;

    SaveReadRecordCoroutine(LocalBookRepository repository, BookRecordBean bookRecordBean, Continuation<? super Unit> continuation) {
        this.repository = repository;
        this.bookRecordBean = bookRecordBean;
    }

    /**
     * Whatever the callee returns, a result or the suspension marker, goes back to the caller as
     * is; the scope is ignored.
     */
    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return SaveReadRecordSuspendKt.SaveReadRecordSuspend(repository, bookRecordBean, continuation);
    }
}
