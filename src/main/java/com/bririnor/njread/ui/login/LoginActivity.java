/*
 * Hosts the login screen. It reuses the LoginFragment already in the container or creates one,
 * adds it through FragmentHelper, then builds a LoginPresenterImpl. That presenter's constructor
 * attaches it to the fragment, so the activity keeps no presenter reference.
 */
package com.bririnor.njread.ui.login;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bririnor.njread.R;
import com.bririnor.njread.ui.base.BaseActivity;
import com.bririnor.njread.ui.base.BaseFragment;
import com.bririnor.njread.prefs.FragmentHelper;

@Route(path = "/activity/login")
public final class LoginActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);

        FragmentManager fragmentManager = getSupportFragmentManager();

        // A fragment restored by the FragmentManager, such as after recreation, is found here and
        // reused instead of creating a second one.
        BaseFragment fragment = (LoginFragment) (fragmentManager != null
                ? fragmentManager.findFragmentById(R.id.container) : null);
        if (fragment == null) {
            try {
                fragment = LoginFragment.class.newInstance();
            } catch (Exception e) {
                // rethrow never returns normally; writing throw here only makes this path end as
                // far as Java's definite-assignment rules go.
                throw LoginActivity.<RuntimeException>rethrow(e);
            }
        }

        FragmentHelper.INSTANCE.addFragment(getSupportFragmentManager(), fragment, R.id.container);
        setFragment(fragment);

        new LoginPresenterImpl((LoginFragment) fragment);
    }

    // Rethrows the exception unchanged, without wrapping checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception object propagates as it
        // is.
        throw (T) thrown;
    }
}
