/*
 * Declares the one account-screen action a presenter must supply: binding a wxCode.
 */
package com.bririnor.njread.ui.accountManage;

import com.bririnor.njread.ui.base.BasePresenter;

public abstract class AccountManagePresenter extends BasePresenter {
    public abstract void bindWechatCode(String wxCode);
}
