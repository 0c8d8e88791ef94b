/*
 * Main-thread step run by DownloadListener when the upgrade download completes. If the dialog's
 * activity is still set, it re-enables the button, fills the bar to 100, calls the confirm
 * listener, starts installing the apk named by getApkName and dismisses the dialog.
 */
package com.bririnor.njread.dialog2;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bririnor.njread.NovelReaderApp;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.dialog.DialogUtils;
import com.bririnor.njread.prefs.IntentUtil;

final class DownloadCompleteRunnable implements Runnable {
    final DownloadListener owner;
    DownloadCompleteRunnable(DownloadListener owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (owner.owner.getActivity() != null) {
            TextView textView = owner.owner.findViewById(ViewIds.app_up_but);

            if (textView != null) {
                textView.setEnabled(true);
            }

            ProgressBar progressBar = owner.owner.findViewById(ViewIds.app_up_progress);
            if (progressBar != null) {
                progressBar.setProgress(100);
            }

            View.OnClickListener confirmListener = owner.owner.getConfirmListener();
            if (confirmListener != null) {
                // Passed null because no view was clicked, so a confirm listener must not rely on
                // its argument.
                confirmListener.onClick(null);
            }
            IntentUtil.installApkWithDefaults(IntentUtil.INSTANCE, NovelReaderApp.Companion.getInstance(), owner.owner.getApkName(), null, 4, null);
            DialogUtils.dismissSafely(owner.owner);
        }

    }
}
