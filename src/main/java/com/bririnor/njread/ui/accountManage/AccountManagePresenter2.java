package com.bririnor.njread.ui.accountManage;

import com.bririnor.njread.api.ReadApi;

public final class AccountManagePresenter2 extends AccountManagePresenter {

    private final AccountManageView view;

    public AccountManagePresenter2(AccountManageView view) {
        this.view = view;

        if (view != null) {
            view.setPresenter(this);
        }
    }

    @Override
    public void bindWechatCode(String wxCode) {
        ReadApi.loginByMode$default(ReadApi.Companion.getInstance(), "weixin", null, wxCode,
                new LoginCallback(this), this, 2, null);
    }

    public final AccountManageView getView() {
        return this.view;
    }

}
