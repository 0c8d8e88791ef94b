/*
 * Click listener for the logout row: it reads the fragment's presenter through
 * MineFragment.getPresenter and asks it to log out, doing nothing while no presenter is attached.
 */
package com.bririnor.njread.ui.home.mine;

import android.view.View;

final class LogoutClickListener implements View.OnClickListener {

    final MineFragment fragment;


    LogoutClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        MinePresenter presenter = MineFragment.getPresenter(this.fragment);
        if(presenter != null) {
            presenter.logout();
        }

    }
}
