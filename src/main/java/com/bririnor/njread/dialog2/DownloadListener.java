/*
 * OkDownload callback for the upgrade apk enqueued by UpgradeDialog.beginDownload. Progress and
 * end events become runnables handed to the app's main executor, so the dialog's views are touched
 * there. Only progress and taskEnd act; connected, retry and taskStart are empty.
 */
package com.bririnor.njread.dialog2;

import com.bririnor.njread.NovelReaderApp;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.listener.DownloadListener1;
import com.liulishuo.okdownload.core.listener.assist.Listener1Assist;

import java.util.concurrent.Executor;

public final class DownloadListener extends DownloadListener1 {
    final UpgradeDialog owner;

    DownloadListener(UpgradeDialog owner) {
        super();
        this.owner = owner;
    }

    @Override
    public void connected(DownloadTask task, int blockIndex, long beforeOffset, long afterOffset) {
    }

    @Override
    public void progress(DownloadTask task, long currentOffset, long totalLength) {
        Executor executor = NovelReaderApp.Companion.getStore().getMainExecutor();
        // Percentage of bytes done: 512 of 2048 gives 0.25 * 100 = 25. The float division keeps
        // the fraction that integer division would drop, and the cast truncates, so 99.9 becomes
        // 99.
        int progress = (int) ((float) currentOffset / totalLength * 100);
        executor.execute(new ProgressUpdateRunnable(this, progress));
    }

    @Override
    public void taskEnd(DownloadTask task, EndCause cause, Exception realCause,
            Listener1Assist.Listener1Model model) {
        // COMPLETED installs and dismisses, ERROR shows a toast and resets, and every other cause
        // only resets the button and bar.
        switch (cause) {
            case COMPLETED:
                NovelReaderApp.Companion.getStore().getMainExecutor().execute(new DownloadCompleteRunnable(this));
                return;
            case ERROR:
                NovelReaderApp.Companion.getStore().getMainExecutor().execute(new DownloadErrorRunnable(this));
                return;
            default:
                NovelReaderApp.Companion.getStore().getMainExecutor().execute(new DownloadDefaultRunnable(this));
        }
    }

    @Override
    public void retry(DownloadTask task, ResumeFailedCause cause) {
    }

    @Override
    public void taskStart(DownloadTask task, Listener1Assist.Listener1Model model) {
    }
}
