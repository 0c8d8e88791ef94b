/*
 * Abstract presenter that adds the logout and update-check actions the screen triggers.
 */
package com.bririnor.njread.ui.home.mine;

import com.bririnor.njread.ui.base.BasePresenter;

public abstract class MinePresenter extends BasePresenter {

    public abstract void logout();

    public abstract void checkUpdate();

}
