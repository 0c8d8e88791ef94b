/*
 * Main-thread step for a download that ended in error. It shows a toast even when the activity is
 * gone; then, while the dialog's activity is set, it restores the button text, re-enables the
 * button and resets the progress bar as DownloadDefaultRunnable does.
 */
package com.bririnor.njread.dialog2;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.bririnor.njread.ViewIds;
import com.bririnor.njread.dialog.ToastKt;

final class DownloadErrorRunnable implements Runnable {
    final DownloadListener owner;

    DownloadErrorRunnable(DownloadListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ToastKt.showToast$default("升级失败请去市场更新", null, 1, 1, null);
        if (owner.owner.getActivity() != null) {
            TextView textView = owner.owner.findViewById(ViewIds.app_up_but);
            if (textView != null) {
                textView.setText("立即更新");
            }

            textView = owner.owner.findViewById(ViewIds.app_up_but);
            if (textView != null) {
                textView.setEnabled(true);
            }

            ProgressBar progressBar = owner.owner.findViewById(ViewIds.app_up_progress);
            if (progressBar != null) {
                progressBar.setProgress(-1);
            }
        }
    }
}
