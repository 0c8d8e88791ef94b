/*
 * Coroutine body that compares the server's synced book list with the shelf. It passes the
 * callback's presenter, the callback, the server list and a second list to
 * JudgeNeedSyncInnerCoroutineKt.judgeNeedSyncInnerCoroutine.
 */
package com.bririnor.njread.ui.home.bookshelf;

import com.bririnor.njread.bean.SyncBookBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

final class JudgeNeedSyncInnerCoroutine implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final SyncBookListCallback callback;
    private final List<SyncBookBean> syncBooks;
    private final ArrayList<SyncBookBean> waitAddedBooks;

    JudgeNeedSyncInnerCoroutine(SyncBookListCallback callback, List<SyncBookBean> syncBooks, List<SyncBookBean> waitAddedBooks, Continuation<? super Unit> continuation) {
        this.callback = callback;
        this.syncBooks = syncBooks;
        // The cast makes an ArrayList a precondition: any other List type throws
        // ClassCastException here. SyncBookListCallback passes a fresh ArrayList copy of the
        // server data.
        this.waitAddedBooks = (ArrayList<SyncBookBean>) waitAddedBooks;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        // The presenter is taken from the callback at launch time, so the callee gets it and the
        // callback from one source.
        return JudgeNeedSyncInnerCoroutineKt.judgeNeedSyncInnerCoroutine(callback.presenter, callback, syncBooks, waitAddedBooks, continuation);
    }
}
