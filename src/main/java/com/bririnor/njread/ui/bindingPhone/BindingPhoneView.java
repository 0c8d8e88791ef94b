/*
 * Callbacks that the presenter, its tasks and its API callbacks use to update the phone-binding
 * screen; BindingPhoneFragment implements them.
 */
package com.bririnor.njread.ui.bindingPhone;

import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.bean.UserInfoBean;

public interface BindingPhoneView extends Presenter<BasePhonePresenter> {

    void onCodeSent(String validateCode);

    void showToast(String msg);


    void showMessage(String msg);

    void onBindSuccess(UserInfoBean data);
}
