package com.bririnor.njread.ui.web;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bririnor.njread.dialog.ActivityStateKt;

public final class UrlOverrideClient extends WebViewClient {
    final WebFragment fragment;

    UrlOverrideClient(WebFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String extUrl) {
        boolean handled;
        WebFragment target;
        // While ActivityStateKt.isFragmentAlive reports false, nothing is intercepted.
        if (!ActivityStateKt.isFragmentAlive(fragment)) {
            handled = false;
        } else {
            String url = extUrl!=null?extUrl: fragment.url;
            String packageName;
            if (url.contains("taobao://")) {
                target = fragment;
                packageName = "com.taobao.taobao";

                handled = WebFragment.tryOpenExternalApp(target, view, url, packageName);
            } else if (!url.contains("platformapi/startApp")
                    && !url.contains("platformapi/startapp")
                    && (Build.VERSION.SDK_INT <= 23
                    || (!url.contains("platformapi")
                    || !url.contains("startApp"))
                    && !url.contains("startapp")))
            if (!url.startsWith("weixin://")
                    && !url.endsWith(".apk")
                    && !url.endsWith(".APK"))
                handled = false;
            else {
                // The intent starts only when some activity resolves it, yet the host activity is
                // finished and true returned either way.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                if (view != null) {
                    if((intent.resolveActivity(view.getContext().getPackageManager())) != null)
                    view.getContext().startActivity(intent);
                }

                Activity activity = fragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }

                handled = true;
            }
            else {
                // Reached when the URL contains "platformapi/startApp" or "platformapi/startapp",
                // or, above API level 23, contains both "platformapi" and "startApp", or contains
                // "startapp" anywhere.
                target = fragment;
                packageName = "com.eg.android.AlipayGphone";

                handled = WebFragment.tryOpenExternalApp(target, view, url, packageName);
            }
        }

        return handled;
    }
}
