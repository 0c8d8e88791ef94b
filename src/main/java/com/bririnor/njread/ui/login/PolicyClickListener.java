/*
 * Opens the privacy policy on click by handing RouteHandler the URL stored in AppPrefs.
 */
package com.bririnor.njread.ui.login;

import android.text.TextUtils;
import android.view.View;

import com.bririnor.njread.RouteHandler;
import com.bririnor.njread.prefs.AppPrefs;

final class PolicyClickListener implements View.OnClickListener {
    public static final PolicyClickListener INSTANCE;

    PolicyClickListener() {
    }

    @Override
    public final void onClick(View it) {
        String url = AppPrefs.getPolicyUrl();
        // A null or empty stored URL falls back to the built-in policy address.
        if (TextUtils.isEmpty(url)) {
            url = "http://wap.books.example/#/privacy";
        }
        RouteHandler.handleUrl(url);
    }

    static {
        INSTANCE = new PolicyClickListener();
    }
}
