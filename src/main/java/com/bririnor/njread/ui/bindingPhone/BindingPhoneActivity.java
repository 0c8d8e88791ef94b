/*
 * Hosts the phone-binding screen behind a router path. It inflates a single-container layout,
 * reuses any fragment already in that container or creates a new BindingPhoneFragment, and adds it
 * through FragmentHelper. It then creates the presenter, which links itself to that fragment.
 */
package com.bririnor.njread.ui.bindingPhone;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bririnor.njread.R;
import com.bririnor.njread.ui.base.BaseActivity;
import com.bririnor.njread.ui.base.BaseFragment;
import com.bririnor.njread.prefs.FragmentHelper;

@Route(path = "/activity/binding_phone")
public final class BindingPhoneActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_fragment);
            FragmentManager fragmentManager = getSupportFragmentManager();
            // After a recreation the fragment manager can still hold the earlier fragment in the
            // container, so it is looked up first and a second instance is not created.
            BaseFragment fragment = (BindingPhoneFragment) (fragmentManager != null
                    ? fragmentManager.findFragmentById(R.id.container) : null);
            if (fragment == null) {
                fragment = (BaseFragment) BindingPhoneFragment.class.newInstance();
            }
            FragmentHelper helper = FragmentHelper.INSTANCE;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            helper.addFragment(supportFragmentManager, fragment, R.id.container);
            setFragment(fragment);
            // The activity keeps no reference to the presenter; its constructor calls attachView,
            // so the fragment holds it.
            new BindingPhonePresenter((BindingPhoneFragment) fragment);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from newInstance()) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
