/*
 * Hosts the read-history screen. It inflates a single-container layout, reuses the
 * ReadHistoryFragment already in that container or creates a new one, adds it through
 * FragmentHelper, and then builds a ReadHistoryPresenterImpl for it. The activity keeps no
 * reference to the presenter: the presenter's constructor calls attachView, so the fragment holds
 * it.
 */
package com.bririnor.njread.ui.readHistory;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bririnor.njread.R;
import com.bririnor.njread.prefs.FragmentHelper;
import com.bririnor.njread.ui.base.BaseActivity;
import com.bririnor.njread.ui.base.BaseFragment;

@Route(path = "/activity/read_history")
public final class ReadHistoryActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_fragment);
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            BaseFragment fragment = (ReadHistoryFragment) (supportFragmentManager != null
                    ? supportFragmentManager.findFragmentById(R.id.container) : null);
            if (fragment == null) {
                // Created reflectively; the checked exceptions of newInstance reach the catch
                // below and are rethrown unchanged.
                fragment = (BaseFragment) ReadHistoryFragment.class.newInstance();
            }
            FragmentHelper helper = FragmentHelper.INSTANCE;
            FragmentManager supportFragmentManager1 = getSupportFragmentManager();
            helper.addFragment(supportFragmentManager1, fragment, R.id.container);
            setFragment(fragment);
            ReadHistoryFragment historyFragment = (ReadHistoryFragment) fragment;
            // Must run after the fragment exists, because the constructor attaches the presenter
            // to it and the pull listeners read the presenter from the fragment.
            new ReadHistoryPresenterImpl(historyFragment);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions from newInstance() without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
