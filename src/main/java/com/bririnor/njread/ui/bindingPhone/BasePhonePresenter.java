/*
 * Abstract presenter contract that the phone-binding click listeners call: sendCode requests a
 * code for a phone, and bindPhone submits a phone with its code.
 */
package com.bririnor.njread.ui.bindingPhone;

import com.bririnor.njread.ui.base.BasePresenter;

public abstract class BasePhonePresenter extends BasePresenter {
    public abstract void bindPhone(String phone, String code);

    public abstract void sendCode(String phone);

}
