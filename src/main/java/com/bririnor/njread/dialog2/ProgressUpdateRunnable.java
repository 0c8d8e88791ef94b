/*
 * Main-thread update that carries one download percentage from DownloadListener.progress into the
 * dialog's bar and button text, applied only while the dialog's activity is set.
 */
package com.bririnor.njread.dialog2;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.bririnor.njread.ViewIds;

final class ProgressUpdateRunnable implements Runnable {

    final DownloadListener owner;

    final int progress;

    ProgressUpdateRunnable(DownloadListener owner, int progress) {
        this.owner = owner;
        this.progress = progress;
    }


    @Override
    public final void run() {
        if (owner.owner.getActivity() != null) {
            ProgressBar progressBar = owner.owner.findViewById(ViewIds.app_up_progress);
            if (progressBar != null) {
                // A 0 is shown as 1, the value beginDownload starts at, so the bar does not drop
                // back to empty; the text still reads 0%.
                progressBar.setProgress(this.progress == 0 ? 1 : this.progress);
            }
            TextView textView = owner.owner.findViewById(ViewIds.app_up_but);
            if (textView != null) {
                textView.setText(this.progress + "%");
            }

        }
    }
}
