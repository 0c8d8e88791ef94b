/*
 * Coroutine body that, when launched, passes an update-check callback and the server's update info
 * to CheckUpdateCoroutineKt.checkUpdate.
 */
package com.bririnor.njread.ui.detail.book;

import com.bririnor.njread.bean.BookUpdateBean;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final class CheckUpdateCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final UpdateCheckCallback callback;
    private final BookUpdateBean.GainUpdateInfo info;

    /**
     * The continuation given here is not kept; invoke uses the one supplied when the coroutine
     * runs.
     */
    CheckUpdateCoroutine(UpdateCheckCallback callback, BookUpdateBean.GainUpdateInfo info, Continuation<? super Unit> continuation) {
        this.callback = callback;
        this.info = info;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return CheckUpdateCoroutineKt.checkUpdate(callback, info, continuation);
    }
}
