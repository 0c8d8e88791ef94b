/*
 * Stateless coroutine body that runs ShowLoginSuccessCoroutineKt.showLoginSuccessCoroutine; the
 * constructor ignores its continuation.
 */
package com.bririnor.njread.ui.login;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final class ShowLoginSuccessCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    ShowLoginSuccessCoroutine(Continuation<? super Unit> continuation) {
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ShowLoginSuccessCoroutineKt.showLoginSuccessCoroutine(continuation);
    }
}
