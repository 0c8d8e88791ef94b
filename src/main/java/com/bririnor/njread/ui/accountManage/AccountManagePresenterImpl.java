/*
 * Connects an AccountManageView to the login API. The constructor registers this presenter with
 * the view, skipping that step for a null view. bindWechatCode sends the code as a "weixin" login
 * and hands the result to a LoginCallback built on this presenter.
 */
package com.bririnor.njread.ui.accountManage;

import com.bririnor.njread.api.NJReadApi;

public final class AccountManagePresenterImpl extends AccountManagePresenter {

    private final AccountManageView view;

    public AccountManagePresenterImpl(AccountManageView view) {
        this.view = view;

        if (view != null) {
            view.attachView(this);
        }
    }

    @Override
    public void bindWechatCode(String wxCode) {
        // Mask 2 marks the null second argument as defaulted, and this presenter is passed again
        // as the fifth argument.
        NJReadApi.loginByMode$default(NJReadApi.Companion.getINSTANCE(), "weixin", null, wxCode,
                new LoginCallback(this), this, 2, null);
    }

    public final AccountManageView getView() {
        return this.view;
    }

}
