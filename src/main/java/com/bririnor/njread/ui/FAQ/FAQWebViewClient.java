/*
 * Decides, for each link the FAQ page follows, whether the WebView loads it or the link leaves the
 * app. Returning false lets the WebView load the URL, and returning true means the link was
 * handled here.
 */
package com.bririnor.njread.ui.FAQ;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bririnor.njread.dialog.ActivityStateKt;

public final class FAQWebViewClient extends WebViewClient {
    final FAQFragment fragment;

    FAQWebViewClient(FAQFragment fAQFragment) {
        this.fragment = fAQFragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String s) {
        if (!ActivityStateKt.isFragmentAlive(this.fragment)) {
            return false;
        }
        // A null URL is replaced by the fragment's help URL before matching.
        if (s == null) {
            s = this.fragment.getHelpUrl();
        }
        // This scheme goes to one specific installed app; if launchApp fails, false lets the
        // WebView try the URL itself.
        if (s.contains("taobao://")) {
            return FAQFragment.tryLaunchApp(this.fragment, webView, s, "com.taobao.taobao");
        }
        // Anything that is not an Alipay link (looser matching from API 24 on) is handled here
        if (!s.contains("platformapi/startApp")
                && !s.contains("platformapi/startapp")
                && (Build.VERSION.SDK_INT <= 23 || (!s.contains("platformapi")
                || !s.contains("startApp")) && !s.contains("startapp"))) {
            // In this branch only URLs with that scheme prefix or an .apk or .APK ending leave the
            // WebView; all others load normally.
            if (!s.startsWith("weixin://") && !s.endsWith(".apk") && !s.endsWith(".APK")) {
                return false;
            }
            // The VIEW intent is sent only if some activity resolves it, but the hosting activity
            // is finished and true is returned either way.
            Intent apkIntent = new Intent();
            apkIntent.setAction("android.intent.action.VIEW");
            apkIntent.addCategory(Intent.CATEGORY_BROWSABLE);
            apkIntent.setData(Uri.parse(s));
            if (webView != null) {
                Context context = webView.getContext();
                if (apkIntent.resolveActivity(context.getPackageManager()) != null) {
                    webView.getContext().startActivity(apkIntent);
                }
            }
            Activity it = this.fragment.getActivity();
            if (it != null) {
                it.finish();
            }
            return true;
        }
        // Reached by startApp links. For example, on API 24 a URL containing platformapi and
        // startApp at any positions lands here, while on API 23 it needs the exact
        // platformapi/startApp text.
        return FAQFragment.tryLaunchApp(this.fragment, webView, s, "com.eg.android.AlipayGphone");
    }
}
