/*
 * Shows the FAQ page in a WebView. When its view is created it sets up the toolbar and asks the
 * presenter to load; the presenter answers through showContent or showError, and both call loadUrl
 * with helpUrl, which keeps its built-in default unless the server sends a non-empty address.
 * Links the page follows go through FAQWebViewClient, which may hand them to other apps via
 * tryLaunchApp, and page titles reach the toolbar through TitleChromeClient. Views are found
 * through a per-fragment cache that is cleared when the view is destroyed.
 */
package com.bririnor.njread.ui.FAQ;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.dialog.ActivityStateKt;
import com.bririnor.njread.prefs.IntentUtil;
import com.bririnor.njread.ui.base.ToolbarFragment;

import java.util.HashMap;

public final class FAQFragment extends ToolbarFragment implements FAQView {
    /**
     * Maps a view id to the view found for it; getCachedView creates it on first use.
     */
    private HashMap viewCache;
    private String helpUrl = "http://wap.books.example/#/commonProblem";
    private FAQPresenter presenter;

    /**
     * Does nothing for a null or empty URL. Settings and both clients are applied again on every
     * call before the page loads.
     */
    private final void loadUrl(String helpUrl2) {
        if (!TextUtils.isEmpty(helpUrl2)) {
            WebView mContentWebView = (WebView) getCachedView(ViewIds.help_content_web);
            if (mContentWebView != null) {
                mContentWebView.setVisibility(View.VISIBLE);
            }
            TextView mTxtContent = (TextView) getCachedView(ViewIds.help_content_text);
            if (mTxtContent != null) {
                mTxtContent.setVisibility(View.GONE);
            }
            initWebSettings();
            WebView mContentWebView2 = (WebView) getCachedView(ViewIds.help_content_web);
            if (mContentWebView2 != null) {
                mContentWebView2.loadUrl(helpUrl2);
            }
        }
    }

    private final void initWebSettings() {
        WebSettings webSettings;
        WebView mContentWebView = (WebView) getCachedView(ViewIds.help_content_web);
        if (mContentWebView != null) {
            webSettings = mContentWebView.getSettings();
        } else {
            webSettings = null;
        }
        if (webSettings != null) {
            webSettings.setJavaScriptEnabled(true);
        }
        if (webSettings != null) {
            webSettings.setAllowFileAccess(false);
        }
        if (webSettings != null) {
            webSettings.setDatabaseEnabled(true);
        }
        if (webSettings != null) {
            webSettings.setDomStorageEnabled(true);
        }
        if (webSettings != null) {
            webSettings.setAppCacheEnabled(true);
        }
        if (webSettings != null) {
            // -1 is the value of WebSettings.LOAD_DEFAULT.
            webSettings.setCacheMode(-1);
        }
        WebView mContentWebView2 = (WebView) getCachedView(ViewIds.help_content_web);
        if (mContentWebView2 != null) {
            mContentWebView2.setWebChromeClient(new TitleChromeClient(this));
        }
        WebView mContentWebView3 = (WebView) getCachedView(ViewIds.help_content_web);
        if (mContentWebView3 != null) {
            mContentWebView3.setWebViewClient(new FAQWebViewClient(this));
        }
    }

    /**
     * Opens url in an external app and reports whether it did. It returns false when the fragment
     * is no longer alive, when packageName is not installed, or when startActivity throws. On
     * success the WebView steps back so it no longer shows the page that carried the link.
     */
    private final boolean launchApp(WebView webView, String url, String packageName) {
        if (!ActivityStateKt.isFragmentAlive(this)) {
            return false;
        }
        IntentUtil intentUtil = IntentUtil.INSTANCE;
        FragmentActivity activity = getActivity();
        if (!intentUtil.isAppInstalled(activity, packageName)) {
            return false;
        }
        boolean opened = true;
        Intent i = new Intent();
        i.setAction("android.intent.action.VIEW");
        i.addCategory(Intent.CATEGORY_BROWSABLE);
        i.setData(Uri.parse(url));
        try {
            startActivity(i);
            if (webView != null) {
                webView.goBack();
            }
        } catch (Exception e) {
            opened = false;
        }
        return opened;
    }

    /**
     * Static bridge that lets FAQWebViewClient reach the private launchApp.
     */
    public static final boolean tryLaunchApp(FAQFragment fragment, WebView webView, String url, String packageName) {
        return fragment.launchApp(webView, url, packageName);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        setCenterTitle("常见问题");
        showBack();
        // Loading starts here through the presenter's clearDisposables; with no attached presenter
        // the page is never loaded.
        FAQPresenter fAQPresenter = this.presenter;
        if (fAQPresenter != null) {
            fAQPresenter.clearDisposables();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        FAQPresenter fAQPresenter = this.presenter;
        if (fAQPresenter != null) {
            fAQPresenter.detach();
        }
        WebView webView = (WebView) getCachedView(ViewIds.help_content_web);
        if (webView != null) {
            webView.destroy();
        }
    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed before super.onDestroyView and before the cache is cleared,
        // while the lookup can still find it.
        WebView contentWebView = (WebView) getCachedView(ViewIds.help_content_web);
        if (contentWebView != null) {
            contentWebView.destroy();
        }
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public boolean allowBackPressed() {
        WebView webView = (WebView) getCachedView(ViewIds.help_content_web);
        // Back first walks the page history: while the WebView can go back, it goes back and
        // returns false so the back press is consumed. Only on the first page does the base class
        // decide.
        if (webView == null || !webView.canGoBack()) {
            return super.allowBackPressed();
        }
        WebView webView2 = (WebView) getCachedView(ViewIds.help_content_web);
        if (webView2 != null) {
            webView2.goBack();
        }
        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_help_content, container, false);
    }

    public final String getHelpUrl() {
        return this.helpUrl;
    }

    /**
     * Finds each id once per view: a hit returns the cached view, and a miss calls findViewById
     * and stores the result. With no view yet it returns null and stores nothing. A stored null
     * counts as a miss, so the next call searches again.
     */
    public View getCachedView(int i) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            View findViewById = view2.findViewById(i);
            this.viewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    public boolean isAttached() {
        return ActivityStateKt.isFragmentAlive(this);
    }

    @Override
    public void attachView(FAQPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showContent(String url) {
        // An empty address from the server keeps the current helpUrl, so the default page is still
        // shown.
        if (!TextUtils.isEmpty(url)) {
            this.helpUrl = url;
        }
        loadUrl(this.helpUrl);
    }

    @Override
    public void showError(String message) {
        // The error message is not shown; the current helpUrl is loaded instead.
        loadUrl(this.helpUrl);
    }
}
