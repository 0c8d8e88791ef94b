/*
 * Hosts the FAQ screen: it reuses the fragment already in the container or creates one, adds it,
 * and wires a presenter to it.
 */
package com.bririnor.njread.ui.FAQ;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bririnor.njread.R;
import com.bririnor.njread.prefs.FragmentHelper;
import com.bririnor.njread.ui.base.BaseActivity;
import com.bririnor.njread.ui.base.BaseFragment;

@Route(path = "/activity/FAQ")
public final class FAQActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        try {
            super.onCreate(bundle);
            setContentView(R.layout.activity_fragment);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            // The fragment manager can already hold a restored fragment in the container, so it is
            // looked up before a new instance is made.
            BaseFragment baseFragment = (FAQFragment) (supportFragmentManager != null
                    ? supportFragmentManager.findFragmentById(R.id.container) : null);
            BaseFragment baseFragment2 = baseFragment == null ? (FAQFragment) FAQFragment.class.newInstance() : baseFragment;
            FragmentHelper fragmentHelper = FragmentHelper.INSTANCE;
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentHelper.addFragment(fragmentManager, baseFragment2, R.id.container);
            setFragment(baseFragment2);
            FAQFragment helpFragment = (FAQFragment) baseFragment2;
            // The constructor attaches the presenter to the fragment, and the fragment's reference
            // keeps it alive. The fragment's onViewCreated starts loading only if a presenter is
            // already attached.
            new FAQPresenterImpl(helpFragment);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows checked exceptions (e.g. from newInstance) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
