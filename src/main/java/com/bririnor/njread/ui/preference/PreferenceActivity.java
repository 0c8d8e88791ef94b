/*
 * Hosts the reading-preference screen. It reuses the PreferenceFragment already in the container
 * or creates one, adds it through FragmentHelper, then builds a PreferencePresenterImpl that
 * attaches itself to the fragment. A new presenter is built on every onCreate, even when the
 * fragment is reused.
 */
package com.bririnor.njread.ui.preference;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bririnor.njread.R;
import com.bririnor.njread.ui.base.BaseActivity;
import com.bririnor.njread.ui.base.BaseFragment;
import com.bririnor.njread.prefs.FragmentHelper;

@Route(path = "/activity/preference")
public final class PreferenceActivity extends BaseActivity {

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The cast expects any fragment in the container to be a PreferenceFragment; another type
        // there throws ClassCastException.
        BaseFragment fragment = (PreferenceFragment) (fragmentManager != null
                ? fragmentManager.findFragmentById(R.id.container) : null);
        if (fragment == null) {
            try {
                // newInstance needs a public no-argument constructor; its checked exceptions pass
                // through rethrow unwrapped.
                fragment = PreferenceFragment.class.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw rethrow(e);
            }
        }

        FragmentHelper.INSTANCE.addFragment(getSupportFragmentManager(), fragment, R.id.container);
        setFragment(fragment);

        // The presenter is not stored here; its constructor's attachView call is what links it to
        // the fragment.
        new PreferencePresenterImpl((PreferenceFragment) fragment);
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
