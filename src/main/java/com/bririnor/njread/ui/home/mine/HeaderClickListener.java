/*
 * Click listener for the header area that asks the owning MineFragment to run its login check with
 * true, ignoring the returned result.
 */
package com.bririnor.njread.ui.home.mine;

import android.view.View;

import com.bririnor.njread.ui.base.BaseFragment;

final class HeaderClickListener implements View.OnClickListener {

    final MineFragment fragment;


    HeaderClickListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        this.fragment.checkLogin(true);
    }
}
