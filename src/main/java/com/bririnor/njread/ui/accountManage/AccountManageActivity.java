/*
 * Hosts the account screen in the shared container layout. It reuses an AccountManageFragment
 * already in the container, or makes a new one, and builds an AccountManagePresenterImpl around it
 * on every create.
 */
package com.bririnor.njread.ui.accountManage;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bririnor.njread.R;
import com.bririnor.njread.prefs.FragmentHelper;
import com.bririnor.njread.ui.base.BaseActivity;

@Route(path = "/activity/account_manage")
public final class AccountManageActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        Fragment found = getSupportFragmentManager().findFragmentById(R.id.container);
        AccountManageFragment fragment = found instanceof AccountManageFragment ? (AccountManageFragment) found : new AccountManageFragment();
        FragmentHelper.INSTANCE.addFragment(getSupportFragmentManager(), fragment, R.id.container);
        setFragment(fragment);
        // The activity does not keep the presenter; a fresh one is handed the fragment each time
        // onCreate runs, including after recreation.
        new AccountManagePresenterImpl(fragment);
    }
}
