/*
 * Concrete presenter that sends logout and app-config requests through the shared NJReadApi
 * instance, passing itself and a callback that later reads the view back through getView.
 */
package com.bririnor.njread.ui.home.mine;

import com.bririnor.njread.api.NJReadApi;

public final class MinePresenterImpl extends MinePresenter {

    private final MineView view;


    @Override
    public void logout() {
        NJReadApi.Companion.getINSTANCE().logout(new LogoutCallback(this), this);
    }

    @Override
    public void checkUpdate() {
        NJReadApi.Companion.getINSTANCE().fetchAppConfig(new UpdateCallback(this), this);
    }

    /**
     * Registering with the view here is the only place the fragment's presenter gets set; a null
     * view leaves nothing registered.
     */
    public MinePresenterImpl(MineView view) {
        this.view = view;
        MineView mineView = this.view;
        if(mineView != null) {
            mineView.attachView(this);
        }

    }

    public final MineView getView() {
        return this.view;
    }
}
