/*
 * Copies each page title into the fragment's centered toolbar title, shortened to fit.
 */
package com.bririnor.njread.ui.FAQ;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class TitleChromeClient extends WebChromeClient {
    final FAQFragment fragment;

    TitleChromeClient(FAQFragment fAQFragment) {
        this.fragment = fAQFragment;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Titles over six characters keep their first six plus an ellipsis: a ten-character title
        // becomes six characters and ..., nine in all. Titles of six or fewer pass through
        // unchanged.
        if (title.length() > 6) {
            String substring = title.substring(0, 6);
            title = substring + "...";
        }
        this.fragment.setCenterTitle(title);
    }
}
