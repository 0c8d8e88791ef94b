/*
 * Hosts the feedback screen in the shared fragment-container layout. It reuses a FeedbackFragment
 * already in the container or creates one by reflection, adds it through FragmentHelper and
 * registers it as this activity's fragment. It then builds the presenter, which binds itself to
 * the fragment. Any throwable from these steps, checked or not, leaves onCreate as it was thrown.
 */
package com.bririnor.njread.ui.feedback;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bririnor.njread.R;
import com.bririnor.njread.prefs.FragmentHelper;
import com.bririnor.njread.ui.base.BaseActivity;
import com.bririnor.njread.ui.base.BaseFragment;

/**
 * 意见反馈
 */
@Route(path = "/activity/feedback")
public final class FeedbackActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_fragment);
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            BaseFragment fragment = (FeedbackFragment) ((fragmentManager != null)
                    ? fragmentManager.findFragmentById(R.id.container) : null);
            if (fragment == null) {
                fragment = FeedbackFragment.class.newInstance();
            }
            FragmentHelper helper = FragmentHelper.INSTANCE;
            FragmentManager manager = this.getSupportFragmentManager();
            helper.addFragment(manager, fragment, R.id.container);
            this.setFragment(fragment);
            // The presenter is not stored here; its constructor hands it to the fragment through
            // attachView, and that reference keeps it reachable.
            new FeedbackPresenterImpl((FeedbackFragment) fragment);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Class.newInstance() declares checked exceptions; they are rethrown unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
