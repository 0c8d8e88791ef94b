/*
 * Captures a repository and a CollBookBean, and invoke passes them with its own Continuation to
 * UpdateBookInBookShelfSuspendKt.UpdateBookInBookShelfSuspend. As a Function2 of CoroutineScope
 * and Continuation it fits a suspend CoroutineScope.() -> Unit block.
 */
package com.bririnor.njread.model.local;

import com.bririnor.njread.bean.CollBookBean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final class UpdateBookInBookShelfCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final LocalBookRepository repository;
    private final CollBookBean collBookBean;

    /**
     * The constructor's Continuation is discarded; invoke's is the one used.
     */
    UpdateBookInBookShelfCoroutine(LocalBookRepository repository, CollBookBean collBookBean, Continuation<? super Unit> continuation) {
        this.repository = repository;
        this.collBookBean = collBookBean;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return UpdateBookInBookShelfSuspendKt.UpdateBookInBookShelfSuspend(repository, collBookBean, continuation);
    }
}
