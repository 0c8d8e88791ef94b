/*
 * Opens the user agreement on click by handing RouteHandler the URL stored in AppPrefs.
 */
package com.bririnor.njread.ui.login;

import android.text.TextUtils;
import android.view.View;

import com.bririnor.njread.RouteHandler;
import com.bririnor.njread.prefs.AppPrefs;

final class AgreementClickListener implements View.OnClickListener {
    public static final AgreementClickListener INSTANCE;

    AgreementClickListener() {
    }

    @Override
    public final void onClick(View it) {
        String url = AppPrefs.getAgreementUrl();
        // TextUtils.isEmpty treats null and "" alike, so a missing stored URL also falls back to
        // the built-in address.
        if (TextUtils.isEmpty(url)) {
            url = "http://wap.books.example/#/agreement";
        }
        RouteHandler.handleUrl(url);
    }

    static {
        INSTANCE = new AgreementClickListener();
    }
}
