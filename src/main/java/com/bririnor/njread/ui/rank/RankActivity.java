/*
 * Hosts the rank screen at the /activity/rank route. It takes a channel id and a rank type, reuses
 * or creates a RankFragment in the container, and builds a RankPresenterImpl that carries both
 * values and attaches itself to the fragment.
 */
package com.bririnor.njread.ui.rank;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bririnor.njread.R;
import com.bririnor.njread.ui.base.BaseActivity;
import com.bririnor.njread.ui.base.BaseFragment;
import com.bririnor.njread.prefs.AppPrefs;
import com.bririnor.njread.prefs.FragmentHelper;

@Route(path = "/activity/rank")
public final class RankActivity extends BaseActivity {
    /**
     * Used when no channelId extra is given: the initial channel saved in AppPrefs.
     */
    @Autowired
    public int channelId = AppPrefs.getInitChannel();

    /**
     * Default rank type, which injection replaces with null if no type extra is given.
     */
    @Autowired
    public String type = "recommend";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment);
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The cast expects any fragment in the container to be a RankFragment; another type throws
        // ClassCastException.
        BaseFragment fragment = (RankFragment) (fragmentManager != null
                ? fragmentManager.findFragmentById(R.id.container) : null);
        if (fragment == null) {
            try {
                // newInstance needs a public no-argument constructor; its checked exceptions pass
                // through rethrow unwrapped.
                fragment = RankFragment.class.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw rethrow(e);
            }
        }

        FragmentHelper.INSTANCE.addFragment(getSupportFragmentManager(), fragment, R.id.container);
        setFragment(fragment);

        // type may be null after injection, so "recommend" is applied again here before it reaches
        // the presenter.
        new RankPresenterImpl((RankFragment) fragment, this.channelId, this.type != null ? this.type : "recommend");
    }

    // Rethrows a checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
