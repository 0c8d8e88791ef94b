/*
 * Shows AboutFragment in the shared container layout; ARouter opens it through the /activity/about
 * path.
 */
package com.bririnor.njread.ui.about;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bririnor.njread.R;
import com.bririnor.njread.prefs.FragmentHelper;
import com.bririnor.njread.ui.base.BaseActivity;

/**
 * 关于我们
 */
@Route(path = "/activity/about")
public final class AboutActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        // After recreation the FragmentManager has already restored the fragment into the
        // container, so that one is reused instead of a new one being built.
        AboutFragment fragment = (AboutFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if (fragment == null) {
            fragment = new AboutFragment();
        }
        FragmentHelper.INSTANCE.addFragment(getSupportFragmentManager(), fragment, R.id.container);
        setFragment(fragment);
    }
}
