/*
 * Singleton of Android helpers built on the package manager and intents. They read the status bar
 * height, the channel meta-data and the app's version, check whether a package is installed, and
 * start QQ chats, phone calls and APK installs. Several methods return early on a null context,
 * and most failures end in a default value, a toast or a printed stack trace instead of an
 * exception. Lookups about the app itself use NovelReaderApp.Companion.getInstance().
 */
package com.bririnor.njread.prefs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;

import com.bririnor.njread.NovelReaderApp;
import com.bririnor.njread.dialog.ToastKt;

import java.io.File;
import java.util.List;

public final class IntentUtil {

    public static final IntentUtil INSTANCE = new IntentUtil();

    /**
     * API level 24; from this level installApk passes the file through a FileProvider content URI
     * instead of a file URI.
     */
    private static final int API_N = 24;

    private static final int HONEYCOMB_API = 11;

    private IntentUtil() {
    }

    public final int getStatusBarHeight(Context context) {
        int result = 0;
        Resources resources = context != null ? context.getResources() : null;
        // The platform dimen is looked up by name. getIdentifier returns 0 when it is absent, and
        // the method then returns 0.
        int resourceId = resources != null ? resources.getIdentifier("status_bar_height", "dimen", "android") : 0;
        if (resourceId > 0 && context != null) {
            Resources resources1 = context.getResources();
            if (resources1 != null) {
                result = resources1.getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    public final String getChannel() {
        String channelName = "";
        try {
            ApplicationInfo appInfo = NovelReaderApp.Companion.getInstance().getPackageManager().getApplicationInfo(NovelReaderApp.Companion.getInstance().getPackageName(), PackageManager.GET_META_DATA);
            // A missing UMENG_CHANNEL key gives an empty string, and a NameNotFoundException also
            // leaves the result empty.
            channelName = appInfo.metaData.getString("UMENG_CHANNEL", "");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channelName;
    }

    /**
     * 打开qq客服
     */
    public final void openQqCustomerService(Context context, String key) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent();
        // The key is appended raw after the already percent-encoded k= parameter, so it must not
        // need encoding itself.
        Uri uri = Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key);
        intent.setData(uri);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // Any failure to start, such as no app handling this scheme, shows a toast instead of
            // throwing.
            ToastKt.showToast$default("请安装或更新QQ客户端", context, 0, 2, null);
        }
    }

    /**
     * 安装apk
     */
    public final void installApk(Context context, String name, File path) {
        // An empty name or a null context does nothing. A null path still works: new File(null,
        // name) resolves to the name alone.
        if (TextUtils.isEmpty(name) || context == null) {
            return;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK allows the start from a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        File file = new File(path, name);

        if (Build.VERSION.SDK_INT >= API_N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);//Grant temporary read permission to the content URI
            try {
                // The authority is the package name plus ".fileProvider" and must match the
                // provider declared in the manifest; if getUriForFile throws, no intent is
                // started.
                Uri fileUri = FileProvider.getUriForFile(context.getApplicationContext(), context.getPackageName() + ".fileProvider", file);
                intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        }

        context.startActivity(intent);
    }

    /**
     * 与qq客服聊天
     */
    public final void chatWithQq(Context context, String qq) {
        if (context == null) {
            return;
        }

        // QQ is detected by scanning the installed packages; without it a toast is shown and no
        // intent is sent.
        if (isPackageInstalled(context, "com.tencent.mobileqq")) {
            String qqUrl = "mqqwpa://im/chat?chat_type=wpa&uin=" + qq + "&version=1";
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(qqUrl));
            context.startActivity(intent);
        } else {
            ToastKt.showToast$default("请安装QQ客户端", context, 0, 2, null);
        }
    }

    private boolean isPackageInstalled(Context context, String pkgName) {
        // Linear scan of the installed packages that returns true on the first exact name match.
        List<PackageInfo> pInfo = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo p : pInfo) {
            if (TextUtils.equals(p.packageName, pkgName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 安装apk；mask 含 4 时使用下载目录作为 path
     */
    public static void installApkWithDefaults(IntentUtil util, Context context, String name, File path, int mask, Object marker) {
        // Only the bit with value 4 is read. mask 6 gives 6 & 4 = 4, so the public Downloads
        // directory replaces path; mask 2 gives 0 and keeps path. marker is never read.
        if ((mask & 4) != 0) {
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        }
        util.installApk(context, name, path);
    }

    public final boolean isAppInstalled(Context context, String packageName) {
        PackageInfo packageInfo = null;
        try {
            // NameNotFoundException leaves packageInfo null, so the result is false; other
            // exceptions propagate.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            // not installed
        }
        return packageInfo != null;
    }


    public final int getVersionCode() {
        Context context = NovelReaderApp.Companion.getInstance();
        // -1 is returned if the package lookup fails.
        int versionCode = -1;
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                PackageInfo packageInfo = null;
                // The signing flag depends on the API level (P and above use
                // GET_SIGNING_CERTIFICATES), but only versionCode is read from the result.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                } else {
                    packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                }

                if (packageInfo != null) {
                    versionCode = packageInfo.versionCode;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public final void callPhone(Context context, String key) {
        // ACTION_CALL places the call directly and needs the CALL_PHONE permission. The intent is
        // built even for a null context but is started only when the context is not null.
        Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + key));
        if (context != null) {
            context.startActivity(intent);
        }
    }

    public final String getVersionName() {
        Context context = NovelReaderApp.Companion.getInstance();
        // An empty string is returned if the lookup fails.
        String versionName = "";
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
                if (packageInfo != null) {
                    versionName = packageInfo.versionName;
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }
}
