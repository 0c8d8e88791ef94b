/*
 * Shows each page title the WebView reports as the fragment's centre title, cutting titles longer
 * than six characters to their first six plus "...", so ten characters become nine.
 */
package com.bririnor.njread.ui.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public  final class TitleChromeClient extends WebChromeClient {
    final WebFragment fragment;

    TitleChromeClient(WebFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        int l = title.length();
        if(l>6)
        {
            title = title.substring(0,6);
            title+="...";
        }
        fragment.setCenterTitle(title);
    }
}
