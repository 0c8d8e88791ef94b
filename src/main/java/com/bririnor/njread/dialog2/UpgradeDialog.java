/*
 * Upgrade prompt that downloads and installs a new apk. onCreate fills the title and content from
 * the version data with fallbacks, hides the close icon for forced updates and binds the close and
 * update views. Tapping update asks for storage permission; beginDownload then enqueues a download
 * into the public downloads folder under a fresh apk name, and DownloadListener reports progress
 * and the end result back onto these views. setVersionBean must be called before the dialog is
 * first shown, because onCreate reads it.
 */
package com.bririnor.njread.dialog2;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatDialog;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.bean.Setting;
import com.liulishuo.okdownload.DownloadTask;

import java.io.File;

/**
 * 版本更新弹框
 */
public final class UpgradeDialog extends AppCompatDialog {

    private final Activity activity;


    /**
     * Called by UpgradeCloseListener with the clicked view, before the dialog is dismissed.
     */
    private View.OnClickListener cancelListener;

    /**
     * Called by DownloadCompleteRunnable with a null view after a completed download, before the
     * install starts.
     */
    private View.OnClickListener confirmListener;

    /**
     * When null, the title falls back to the format string, the content to a fixed text and the
     * download url to empty.
     */
    private Setting versionBean;

    public final Activity getActivity() {
        return this.activity;
    }


    public UpgradeDialog(Activity context) {
        super(context);
        this.activity = context;
        // Empty until beginDownload picks a name, so getApkName returns empty before any download.
        this.apkName = "";
        // One listener per dialog, reused by every download task this dialog enqueues.
        this.downloadListener=new DownloadListener(this);
    }

    private final void bindClicks() {
        // Neither lookup is checked for null, so the layout must contain both app_up_close and
        // app_up_but.
        ImageView appClose = findViewById(ViewIds.app_up_close);
        appClose.setOnClickListener(new UpgradeCloseListener(this));
        TextView appUpdateButton = findViewById(ViewIds.app_up_but);
        appUpdateButton.setOnClickListener(new UpgradeClickListener(this));
    }

    private String apkName;

    private final void beginDownload() {
        TextView appUpdateButton = findViewById(ViewIds.app_up_but);
        if (appUpdateButton != null) {
            // Disabled so further taps cannot enqueue another download; each end runnable
            // re-enables it.
            appUpdateButton.setEnabled(false);
        }
        File downloadTo = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // A name such as nj_ plus the current millis plus .apk gives each download its own file;
        // DownloadCompleteRunnable reads it back through getApkName.
        apkName = "nj_" + System.currentTimeMillis() + ".apk";

        Setting bean = this.versionBean;
        String url;
        if (bean == null || (url = bean.getDownloadUrl()) == null) {
            url = "";
        }
        DownloadTask.Builder builder = new DownloadTask.Builder(url, downloadTo);
        builder.setFilename(apkName);
        // Progress callbacks come at most every 30 ms, and a file that is already fully downloaded
        // is reported as completed without downloading it again.
        builder.setMinIntervalMillisCallbackProcess(30);
        builder.setPassIfAlreadyCompleted(true);
        DownloadTask downloadTask = builder.build();
        downloadTask.enqueue(downloadListener);
        ProgressBar appProgress = findViewById(ViewIds.app_up_progress);
        if (appProgress != null) {
            // The bar starts at 1 before any progress event, matching the 0-to-1 rule in
            // ProgressUpdateRunnable.
            appProgress.setProgress(1);
        }

        TextView appUpdateStatus = findViewById(ViewIds.app_up_but);
        if (appUpdateStatus != null) {
            appUpdateStatus.setText("正在更新");
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_app_up);
        // Back presses and outside touches do not close it; the close icon and a completed
        // download dismiss it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Window window = getWindow();
        View decorView = window.getDecorView();
        // Makes the window background transparent, so only the layout's own drawing shows.
        decorView.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_transparent));
        TextView titleTV = findViewById(ViewIds.app_up_title);
        if (titleTV != null) {
            String title;
            Setting bean = this.versionBean;
            // Without a version title, the format string gets the version name, which is null when
            // versionBean is null.
            if (bean == null || (title = bean.getTitle()) == null) {
                Resources resources = activity.getResources();

                Object[] objArray = new Object[1];
                Setting bean2 = this.versionBean;

                String versionName = null;
                if (bean2 != null) {
                    versionName = bean2.getVersionName();
                }
                objArray[0] = versionName;

                title = resources.getString(R.string.fmt_upgrade_title, objArray);
            }
            titleTV.setText(title);
        }

        TextView contentTV = findViewById(ViewIds.app_up_content);
        if (contentTV != null) {
            String content;
            Setting bean = this.versionBean;

            if (bean == null || (content = bean.description()) == null) {
                content = "暂无说明";
            }

            contentTV.setText(content);
        }
        UpgradeDialog upgradeDialog = this;
        Setting bean = upgradeDialog.versionBean;
        // forceUpdate 1 hides and disables the close icon, leaving the update button as the way
        // forward.
        if (bean != null && bean.getForceUpdate() == 1) {
            ImageView appClose = upgradeDialog.findViewById(ViewIds.app_up_close);
            if (appClose != null) {
                appClose.setVisibility(View.GONE);
            }
            ImageView imageView = upgradeDialog.findViewById(ViewIds.app_up_close);
            if (imageView != null) {
                imageView.setEnabled(false);
            }
        }

        bindClicks();
    }

    public final void setCancelListener(View.OnClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public final void setVersionBean(Setting versionBean) {
        this.versionBean = versionBean;
    }

    public final String getApkName() {
        return this.apkName;
    }

    public final void setConfirmListener(View.OnClickListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    public final View.OnClickListener getCancelListener() {
        return this.cancelListener;
    }

    public final View.OnClickListener getConfirmListener() {
        return this.confirmListener;
    }

    public final Setting getVersionBean() {
        return this.versionBean;
    }

    /**
     * 下载监听
     */
    private final DownloadListener downloadListener;

    public static final void startDownload(UpgradeDialog instance) {
        instance.beginDownload();
    }

}
