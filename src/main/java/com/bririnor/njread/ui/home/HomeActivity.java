/*
 * Hosts the home screen. onCreate puts a HomeFragment into the container layout, reusing one the
 * fragment manager already holds, and keeps a reference so that key presses can be passed on to
 * it. A static flag is true from onCreate until onDestroy. Notch-screen info is requested on each
 * creation and stored by ListenerRegistrar.
 */
package com.bririnor.njread.ui.home;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bririnor.njread.R;
import com.bririnor.njread.prefs.FragmentHelper;
import com.bririnor.njread.ui.base.BaseActivity;
import com.bririnor.njread.ui.base.BaseFragment;
import com.smarx.notchlib.NotchScreenManager;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

@Route(path = "/activity/home")
public final class HomeActivity extends BaseActivity {

    /**
     * Shared by all instances: set in onCreate and cleared in onDestroy.
     */
    public static boolean isActive;

    public static final Companion companion = new Companion(null);

    private HomeFragment homeFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any throwable, including checked ones from newInstance, is rethrown unchanged through
        // sneakyThrow.
        try {
            super.onCreate(savedInstanceState);
            isActive = true;
            setContentView(R.layout.activity_fragment);
            FragmentManager fragmentManager = getSupportFragmentManager();
            HomeFragment fragment = null;
            // After the activity is recreated, the manager can still hold the HomeFragment
            // restored into the container. That one is reused, so a second fragment is not
            // created.
            if (fragmentManager != null)
                fragment = (HomeFragment) fragmentManager.findFragmentById(R.id.container);
            BaseFragment fragment1 = fragment;
            if (fragment1 == null)
                fragment1 = (BaseFragment) HomeFragment.class.newInstance();
            FragmentHelper fh = FragmentHelper.INSTANCE;
            FragmentManager fragmentManager2 = getSupportFragmentManager();
            Intrinsics.checkExpressionValueIsNotNull(fragmentManager2, "supportFragmentManager");
            fh.addFragment(fragmentManager2, fragment1, R.id.container);
            setFragment(fragment1);
            // onKeyDown forwards keys to this field. The cast holds because fragment1 is either
            // the HomeFragment that was found or a new one.
            homeFragment = (HomeFragment) fragment1;
            NotchScreenManager.getInstance().getNotchInfo(this, ListenerRegistrar.instance);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    protected void onDestroy() {
        isActive = false;
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        HomeFragment fragment = homeFragment;
        // Key events go only to the home fragment. Until it is set, every key is reported as not
        // handled.
        return fragment != null ? fragment.handleKeyDown(keyCode, event) : false;
    }

    // Rethrows checked exceptions (such as those of Class.newInstance) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
