/*
 * Runnable that uploads the collector's pending reading history in a single request and leaves the
 * reporting to HistorySyncCallback. When nothing is pending, it reports finished itself.
 */
package com.bririnor.njread.widget.reader.page;

import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.ReadHistoryBean;
import com.bririnor.njread.bean.ReadHistoryRequestBean;

import java.util.ArrayList;

/**
 * 阅读历史上报的异步任务
 */
final class HistorySyncTask implements Runnable {

    /**
     * 所属的历史上报收集器
     */
    final SyncBookHistoryCollector owner;

    /**
     * 待上传的阅读历史
     */
    final ArrayList<ReadHistoryBean> pending;


    HistorySyncTask(SyncBookHistoryCollector collector, ArrayList<ReadHistoryBean> pending) {
        this.owner = collector;
        this.pending = pending;
    }

    @Override
    public final void run() {
        // 发送阅读历史列表
        if (!this.pending.isEmpty()) {
            ReadHistoryRequestBean requestBody = new ReadHistoryRequestBean(this.pending);
            NJReadApi.Companion.getINSTANCE().uploadReadHistory(
                    requestBody, new HistorySyncCallback(this), null);

        } else {
            LocalPageLoader.HistorySyncListener listener = owner.getHistorySyncListener();
            if (listener != null) {
                listener.onSyncFinished();
            }
        }
    }
}
