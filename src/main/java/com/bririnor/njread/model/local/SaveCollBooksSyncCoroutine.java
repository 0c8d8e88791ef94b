/*
 * Captures a repository and an array of CollBookBean; invoke forwards them with its Continuation
 * to SaveCollBooksSyncSuspendKt.SaveCollBooksSyncSuspend. The type matches a suspend
 * CoroutineScope.() -> Unit block.
 */
package com.bririnor.njread.model.local;

import com.bririnor.njread.bean.CollBookBean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final class SaveCollBooksSyncCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final LocalBookRepository repository;
    private final CollBookBean[] collBookBeans;

    SaveCollBooksSyncCoroutine(LocalBookRepository repository, CollBookBean[] collBookBeans, Continuation<? super Unit> continuation) {
        this.repository = repository;
        // Keeps the caller's array itself, so element changes made before invoke runs reach the
        // call.
        this.collBookBeans = collBookBeans;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return SaveCollBooksSyncSuspendKt.SaveCollBooksSyncSuspend(repository, collBookBeans, continuation);
    }
}
