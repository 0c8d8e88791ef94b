/*
 * Routed screen that hosts one CompletedCategoryFragment in its container and passes it the
 * channel id. onCreate reuses a fragment the FragmentManager already holds or creates one
 * reflectively. It then adds the fragment through FragmentHelper, records it with setFragment, and
 * wraps the channel id in a ChannelViewImpl that attaches itself to that fragment.
 */
package com.bririnor.njread.ui.entirely;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bririnor.njread.R;
import com.bririnor.njread.ui.base.BaseActivity;
import com.bririnor.njread.ui.base.BaseFragment;
import com.bririnor.njread.prefs.AppPrefs;
import com.bririnor.njread.prefs.FragmentHelper;

@Route(path = "/activity/entirely")
public final class EntirelyActivity extends BaseActivity {

    /**
     * Starts from the channel stored in AppPrefs and keeps it when no "channelId" extra is
     * injected.
     */
    @Autowired
    public int channelId = AppPrefs.getInitChannel();

    @Autowired
    public int type = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_fragment);
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            // A fragment already in the container is reused, and this cast requires it to be a
            // CompletedCategoryFragment.
            BaseFragment fragment = (CompletedCategoryFragment) (fragmentManager != null
                    ? fragmentManager.findFragmentById(R.id.container) : null);
            if (fragment == null) {
                fragment = (BaseFragment) CompletedCategoryFragment.class.newInstance();
            }

            FragmentHelper fragmentHelper = FragmentHelper.INSTANCE;
            FragmentManager supportFragmentManager = this.getSupportFragmentManager();
            int containerId = R.id.container;

            fragmentHelper.addFragment(supportFragmentManager, fragment, containerId);
            this.setFragment(fragment);
            CompletedCategoryFragment view = (CompletedCategoryFragment) fragment;
            new ChannelViewImpl(view, channelId);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions from newInstance() without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased and never checked at runtime, so the original throwable
        // propagates unchanged.
        throw (T) thrown;
    }
}
