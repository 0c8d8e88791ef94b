/*
 * Receives the outcome of a reading-history upload started by a HistorySyncTask. It reports that
 * outcome to the listener held by the task's collector, when one is set.
 */
package com.bririnor.njread.widget.reader.page;

import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.CoroutineStart;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * 阅读历史上报的结果回调类
 */
public final class HistorySyncCallback implements NJReadApi.ApiCallback<String> {

    /**
     * 所属的上报任务
     */
    final HistorySyncTask owner;

    HistorySyncCallback(HistorySyncTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(ApiException throwable) {
        // 通知上报失败
        LocalPageLoader.HistorySyncListener listener = owner.owner.getHistorySyncListener();
        if (listener != null)
            listener.onSyncError();
    }

    @Override
    public void onSuccess(String s) {
        // 启动上报成功后的后续协程
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new SyncBookHistoryOnSuccessCoroutine(this).sync(cont));
        // 通知上报完成
        LocalPageLoader.HistorySyncListener listener = owner.owner.getHistorySyncListener();
        if (listener != null)
            listener.onSyncFinished();
    }

}
