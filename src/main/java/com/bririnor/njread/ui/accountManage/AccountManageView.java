/*
 * Callbacks the account presenter uses to report a bound user's info or a message; attachView
 * comes from Presenter.
 */
package com.bririnor.njread.ui.accountManage;

import com.bririnor.njread.bean.UserInfoBean;
import com.bririnor.njread.ui.base.Presenter;

public interface AccountManageView extends Presenter<AccountManagePresenter> {

    void onBindSuccess(UserInfoBean data);

    void showMessage(String msg);
}
