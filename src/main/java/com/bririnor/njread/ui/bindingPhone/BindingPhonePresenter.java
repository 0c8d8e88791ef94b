/*
 * Validates phone and code input and starts the phone-binding network calls. A validation failure
 * posts a message task to the main executor and returns false. sendCode moves all of its work to
 * the IO executor through SendCodeTask, while bindPhone validates on the caller's thread and then
 * calls loginByMode with a BindCallback.
 */
package com.bririnor.njread.ui.bindingPhone;

import android.text.TextUtils;

import com.bririnor.njread.NovelReaderApp;
import com.bririnor.njread.api.NJReadApi;

import java.util.concurrent.Executor;
import java.util.regex.Pattern;

public final class BindingPhonePresenter extends BasePhonePresenter {
    private final BindingPhoneView view;

    /**
     * Static bridge that lets SendCodeTask call the private validatePhone.
     */
    public static final boolean isPhoneValid(BindingPhonePresenter presenter, String phone) {
        return presenter.validatePhone(phone);
    }

    private final boolean validatePhone(String phone) {
        Executor executor;
        Runnable task;
        // An empty or null phone posts EmptyPhoneTask; a non-empty one such as "0123456789" (ten
        // digits) fails the pattern and posts InvalidPhoneTask.
        if (TextUtils.isEmpty(phone)) {
            executor = NovelReaderApp.getStore().getMainExecutor();
            task = new EmptyPhoneTask(this);
        } else {
            // exactly 11 digits
            if (Pattern.compile("^\\d{11}$").matcher(phone).matches()) {
                return true;
            }
            executor = NovelReaderApp.getStore().getMainExecutor();
            task = new InvalidPhoneTask(this);
        }
        executor.execute(task);
        return false;
    }

    private final boolean validateCode(String code) {
        if (TextUtils.isEmpty(code)) {
            NovelReaderApp.getStore().getMainExecutor().execute(new EmptyCodeTask(this));
            return false;
        } else {
            int len = code != null ? code.length() : 0;
            // Only a minimum length of 4 is enforced, not the characters: "12" posts
            // InvalidCodeTask, while "abcd" passes.
            if (len >= 4) {
                return true;
            } else {
                NovelReaderApp.getStore().getMainExecutor().execute(new InvalidCodeTask(this));
                return false;
            }
        }
    }

    @Override
    public void sendCode(String phone) {
        NovelReaderApp.getStore().getIoExecutor().execute(new SendCodeTask(this, phone));
    }

    @Override
    public void bindPhone(String phone, String code) {
        // Because of short-circuit order, the code is checked only when the phone is valid, so
        // each tap posts at most one error task.
        if (validatePhone(phone) && validateCode(code)) {
            NJReadApi.Companion.getINSTANCE().loginByMode("telphone", phone, code, new BindCallback(this), this);
        }
    }

    public final BindingPhoneView getView() {
        return this.view;
    }

    /**
     * The constructor registers the presenter with the view through attachView; this is how the
     * fragment gets its presenter.
     */
    public BindingPhonePresenter(BindingPhoneView view) {
        this.view = view;
        if (view != null) {
            view.attachView(this);
        }

    }
}
