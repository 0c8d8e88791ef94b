/*
 * Main-thread step for a download that ended neither completed nor in error: while the dialog's
 * activity is set, it restores the button text, re-enables the button and resets the progress bar
 * so the update can be tapped again; unlike the error path it shows no toast.
 */
package com.bririnor.njread.dialog2;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.bririnor.njread.ViewIds;

final class DownloadDefaultRunnable implements Runnable {
    final DownloadListener owner;

    DownloadDefaultRunnable(DownloadListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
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
