package com.bririnor.njread.dialog2;

import com.bririnor.njread.NovelReaderApp;

import java.util.concurrent.Executor;

public final class DownloadListener extends com.liulishuo.okdownload.a.g.a_2 {
    final UpgradeDialog owner;

    DownloadListener(UpgradeDialog owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void a(com.liulishuo.okdownload.c_2 task, int blockIndex, long beforeOffset, long afterOffset) {
    }

    @Override
    public void a(com.liulishuo.okdownload.c_2 task, long currentOffset, long totalLength) {
        Executor executor = NovelReaderApp.Companion.getStore().mainThread();
        int progress = (int) ((float) currentOffset / totalLength * 100);
        executor.execute(new ProgressUpdateRunnable(this, progress));
    }

    @Override
    public void a(com.liulishuo.okdownload.c_2 task, com.liulishuo.okdownload.a.a.a_2 cause, Exception realCause,
            com.liulishuo.okdownload.a.g.a.a_2.b_2 model) {
        switch (cause) {
            case COMPLETED:
                NovelReaderApp.Companion.getStore().mainThread().execute(new DownloadCompleteRunnable(this));
                return;
            case ERROR:
                NovelReaderApp.Companion.getStore().mainThread().execute(new DownloadErrorRunnable(this));
                return;
            default:
                NovelReaderApp.Companion.getStore().mainThread().execute(new DownloadDefaultRunnable(this));
        }
    }

    @Override
    public void a(com.liulishuo.okdownload.c_2 task, com.liulishuo.okdownload.a.a.b_2 cause) {
    }

    @Override
    public void a(com.liulishuo.okdownload.c_2 task, com.liulishuo.okdownload.a.g.a.a_2.b_2 model) {
    }
}
