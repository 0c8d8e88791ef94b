/*
 * Shows one URL in a WebView under a toolbar. onViewCreated sets the centre title from the host
 * intent's "title" extra, shows the back button and calls loadUrl. loadUrl reveals the WebView
 * over the text view, configures it, attaches a TitleChromeClient and an UrlOverrideClient, and
 * loads the page. Those clients call back through setCenterTitle and tryOpenExternalApp. View
 * lookups go through getCachedView, and back presses walk the WebView history before the base
 * class sees them.
 */
package com.bririnor.njread.ui.web;

import android.app.Activity;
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

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.dialog.ActivityStateKt;
import com.bririnor.njread.prefs.IntentUtil;
import com.bririnor.njread.ui.base.ToolbarFragment;

import java.util.HashMap;

public final class WebFragment extends ToolbarFragment {
    /**
     * Maps a view id, boxed as Integer, to the View found under getView(); created on first lookup
     * and emptied in onDestroyView.
     */
    private HashMap viewCache;
    @Autowired
    public String url = "";

    private final void loadUrl(String url) {
        // A null or empty URL changes nothing, so both views keep their layout visibility.
        if (!TextUtils.isEmpty(url)) {
            WebView vwb = (WebView) getCachedView(ViewIds.help_content_web);
            if (vwb != null) {
                vwb.setVisibility(View.VISIBLE);
            }
            TextView txt = (TextView) getCachedView(ViewIds.help_content_text);
            if (txt != null) {
                txt.setVisibility(View.GONE);
            }
            initWebView();
            vwb = (WebView) getCachedView(ViewIds.help_content_web);
            if (vwb != null) {
                vwb.loadUrl(url);
            }
        }
    }

    /**
     * Runs on every loadUrl, so each load installs new client objects. File access is off, while
     * JavaScript, DOM storage, databases and the app cache are on.
     */
    private final void initWebView() {
        WebView webView = (WebView) getCachedView(ViewIds.help_content_web);
        WebSettings settings = webView != null ? webView.getSettings() : null;
        if (settings != null) {
            settings.setJavaScriptEnabled(true);
        }
        if (settings != null) {
            settings.setAllowFileAccess(false);
        }
        if (settings != null) {
            settings.setDatabaseEnabled(true);
        }
        if (settings != null) {
            settings.setDomStorageEnabled(true);
        }
        if (settings != null) {
            settings.setAppCacheEnabled(true);
        }
        if (settings != null) {
            settings.setCacheMode(-1);
        }

        webView = (WebView) getCachedView(ViewIds.help_content_web);
        if (webView != null) {
            webView.setWebChromeClient(new TitleChromeClient(this));
        }

        webView = (WebView) getCachedView(ViewIds.help_content_web);
        if (webView != null) {
            webView.setWebViewClient(new UrlOverrideClient(this));
        }

    }

    /**
     * Fires a VIEW intent only while the fragment is alive and IntentUtil reports the package
     * installed. After it starts, the WebView steps back one page. If startActivity throws, for
     * example when nothing handles the scheme, the error is swallowed, no back step happens, and
     * false lets the WebView load the link itself.
     */
    private final boolean openExternalApp(WebView view, String url, String packagePkg) {
        boolean opened;
        if (!ActivityStateKt.isFragmentAlive(this)) {
            opened = false;
        } else {
            IntentUtil intentUtil = IntentUtil.INSTANCE;
            FragmentActivity activity = getActivity();
            boolean appInstalled = intentUtil.isAppInstalled(activity, packagePkg);
            opened = false;
            if (appInstalled) {
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));

                try {
                    this.startActivity(intent);
                    if (view != null) {
                        view.goBack();
                    }

                    opened = true;
                } catch (Exception ignored) {
                }
            }
        }

        return opened;
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    @Override
    public boolean allowBackPressed() {
        boolean allow;
        // Each press moves back one page and returns false; only with no history left does the
        // base class decide.
        WebView vwb = (WebView) getCachedView(ViewIds.help_content_web);
        if (vwb != null && vwb.canGoBack()) {
            vwb = (WebView) getCachedView(ViewIds.help_content_web);
            if (vwb != null) {
                vwb.goBack();
            }
            allow = false;
        } else {
            allow = super.allowBackPressed();
        }
        return allow;
    }

    /**
     * Returns null without caching while there is no fragment view. An id that findViewById cannot
     * find is stored as null, which reads as a miss, so it is searched again on every call.
     */
    public View getCachedView(int i) {
        if(viewCache == null)
            viewCache = new HashMap();
        View view = (View) viewCache.get(i);
        if(view == null){
            View sourceView = getView();
            if(sourceView == null)
                return null;
            view = sourceView.findViewById(i);
            viewCache.put(i,view);
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_help_content, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        WebView webView = (WebView) getCachedView(ViewIds.help_content_web);
        if (webView != null) {
            webView.destroy();
        }

    }

    @Override
    public void onDestroyView() {
        // The WebView is destroyed before super and before the cache is cleared, while it is still
        // reachable; clearing afterwards lets a recreated view be looked up afresh.
        WebView webView = (WebView) getCachedView(ViewIds.help_content_web);
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String title;
        Activity activity;
        super.onViewCreated(view, savedInstanceState);
        activity = getActivity();
        // The title stays empty when there is no activity, intent or "title" extra;
        // TitleChromeClient later replaces it with the page title.
        title = "";
        if (activity != null) {
            Intent intent = activity.getIntent();
            if (intent != null) {
                title = intent.getStringExtra("title");
                if (title == null) {
                    title = "";
                }
            }
        }

        setCenterTitle(title);
        showBack();
        loadUrl(url);

    }

    /**
     * Static bridge that lets UrlOverrideClient reach the private openExternalApp.
     */
    public static final boolean tryOpenExternalApp(WebFragment fragment, WebView view, String url, String packagePkg) {
        return fragment.openExternalApp(view, url, packagePkg);
    }
}
