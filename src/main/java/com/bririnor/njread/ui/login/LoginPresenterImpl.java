/*
 * Runs the login screen's work as queued tasks. Each public action wraps its inputs in a task for
 * the store's IO executor. Those tasks call the validators through the static wrappers. The
 * validators post any message back through the main executor and return whether the input passed.
 * The constructor attaches this presenter to its view, and tasks and callbacks reach that view
 * through getView.
 */
package com.bririnor.njread.ui.login;

import android.text.TextUtils;

import com.bririnor.njread.NovelReaderApp;
import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.api.NJReadApi;

import java.util.regex.Pattern;

public final class LoginPresenterImpl extends LoginPresenter {
    private final LoginView view;

    /**
     * Empty or null codes post ShowCodeEmptyTask; codes shorter than 4 characters post
     * ShowCodeInvalidTask. Only length is checked, so "abcd" passes and "123" fails. loginType is
     * passed along as the error code.
     */
    private boolean checkCodeValid(int loginType, String code) {
        boolean result = true;
        if (TextUtils.isEmpty(code)) {
            NovelReaderApp.getStore().getMainExecutor().execute(new ShowCodeEmptyTask(this, loginType));
            result = false;
        } else {
            int length = code != null ? code.length() : 0;

            if (length < 4) {
                NovelReaderApp.getStore().getMainExecutor().execute(new ShowCodeInvalidTask(this, loginType));
                result = false;
            } else {
                result = true;
            }
        }

        return result;
    }

    public static final boolean checkCodeValid(LoginPresenterImpl presenter, int loginType, String code) {
        return presenter.checkCodeValid(loginType, code);
    }

    public static final boolean checkPhoneNotEmpty(LoginPresenterImpl presenter, String phone) {
        return presenter.checkPhoneNotEmpty(phone);
    }

    public static final boolean checkPhoneValid(LoginPresenterImpl presenter, String phone) {
        return presenter.checkPhoneValid(phone);
    }

    /**
     * Rejects only an empty value, and reports it with the general login error toast rather than a
     * phone message.
     */
    private boolean checkPhoneNotEmpty(String phone) {
        boolean result = true;
        if (TextUtils.isEmpty(phone)) {
            NovelReaderApp.getStore().getMainExecutor().execute(new ShowLoginErrorTask(this));
            result = false;
        }

        return result;
    }

    private boolean checkPhoneValid(String phone) {
        boolean result = true;
        if (TextUtils.isEmpty(phone)) {
            NovelReaderApp.getStore().getMainExecutor().execute(new ShowPhoneEmptyTask(this));
            result = false;
        } else {
            // Requires exactly eleven digits: "12345678901" passes, while "1234567890" or
            // "123-4567-8901" fails.
            boolean matches = Pattern.matches("^\\d{11}$", phone);
            if (!matches) {
                NovelReaderApp.getStore().getMainExecutor().execute(new ShowPhoneInvalidTask(this));
                result = false;
            } else {
                result = true;
            }
        }

        return result;
    }

    @Override
    public void sendMsgCode(String phone) {
        NovelReaderApp.getStore().getIoExecutor().execute(new SendCodeTask(this, phone));
    }

    @Override
    public void loginByPhone(String phone, String code) {
        NovelReaderApp.getStore().getIoExecutor().execute(new LoginByCodeTask(this, phone, code));
    }

    @Override
    public void loginWithSms(String code) {
        NovelReaderApp.getStore().getIoExecutor().execute(new WechatLoginTask(this, code));
    }

    @Override
    public void clearDisposables() {
        // Requests the server time; SyncTimeCallback stores the offset from the local clock.
        NJReadApi.fetchServerTime$default(NJReadApi.Companion.getINSTANCE(), new SyncTimeCallback(), null, 2, null);
    }

    public final LoginView getView() {
        return view;
    }

    public LoginPresenterImpl(LoginView loginView) {
        view = loginView;
        // A null view skips attachment, leaving the view without a presenter.
        Presenter presenterView = view;
        if (presenterView != null) {
            presenterView.attachView(this);
        }

    }
}
