/*
 * Logs in with the auth code from a WeChat response. The field named phone holds that code, which
 * only has to be non-empty before checkUpdate sends it with the stored channel.
 */
package com.bririnor.njread.ui.login;

import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.prefs.AppPrefs;

final class WechatLoginTask implements Runnable {
    final LoginPresenterImpl presenter;
    final String phone;

    @Override
    public final void run() {
        Presenter v = presenter.getView();
        if (v != null && v.isAttached() && LoginPresenterImpl.checkPhoneNotEmpty(presenter, phone)) {
            // Login type 1 separates this path from code login, which uses 0.
            NJReadApi.Companion.getINSTANCE().checkUpdate(phone != null ? phone : "", AppPrefs.getInitChannel(), new WechatLoginResultCallback(this, 1), presenter);
        }

    }

    WechatLoginTask(LoginPresenterImpl loginPresenterImpl , String strSmsCode) {
        presenter = loginPresenterImpl;
        phone = strSmsCode;
    }
}
