/*
 * Base fragment with optional EventBus delivery of PageEvents, both normal and sticky, on the main
 * thread. It also offers a login check that can redirect to the login route, a veto hook for the
 * host's back press, visibility callbacks from setUserVisibleHint, and status-bar icon control.
 * onCreate registers when useEventBus is true, requests light status-bar mode and injects ARouter
 * fields. onDestroy unregisters, and onDestroyView clears the view cache.
 */
package com.bririnor.njread.ui.base;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bririnor.njread.RouteHandler;
import com.bririnor.njread.bean.PageEvent;
import com.bririnor.njread.prefs.AppPrefs;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BaseFragment extends Fragment {

    /**
     * clearViewCache tolerates this map being null.
     */
    private HashMap cache;

    /**
     * A non-empty stored token counts as logged in. With navigation true, a logged-out user is
     * also routed to the login screen, and false is still returned.
     */
    public final boolean checkLogin(boolean navigation) {
        boolean hasLogin = false;
        if (!TextUtils.isEmpty(AppPrefs.getToken())) {
            hasLogin = true;
        }
        if (navigation && !hasLogin) {
            RouteHandler.handleUrl("/activity/login");
        }
        return hasLogin;
    }

    /**
     * Returning false makes a host BaseActivity that registered this fragment through setFragment
     * ignore the back press.
     */
    public boolean allowBackPressed() {
        return true;
    }

    public void goBack() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    protected void onBookEvent(PageEvent event) {
    }

    protected void onStickyBookEvent(PageEvent event) {
    }

    public void onVisibilityChanged(boolean visible) {
    }

    // 8192 = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    public final void setLightStatusBar(boolean dark) {
        // dark true sets the light-status-bar flag, and false clears it with mask -8193, which
        // equals ~8192. Other visibility flags are kept. Below API 23, or with no activity, window
        // or decor view, nothing changes.
        if (Build.VERSION.SDK_INT >= 23) {
            Activity activity = getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        int oldUiVisibility = decorView.getSystemUiVisibility();
                        Activity currentActivity = getActivity();
                        if (currentActivity != null) {
                            Window currentWindow = currentActivity.getWindow();
                            if (currentWindow != null) {
                                View currentDecorView = currentWindow.getDecorView();
                                if (currentDecorView != null) {
                                    int newUiVisibility;
                                    if (dark) {
                                        newUiVisibility = oldUiVisibility | 8192;
                                    } else {
                                        newUiVisibility = oldUiVisibility & -8193;
                                    }

                                    currentDecorView.setSystemUiVisibility(newUiVisibility);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void clearViewCache() {
        if (this.cache != null) {
            cache.clear();
        }

    }

    /**
     * Subclasses override this to register with EventBus; it must return the same value in
     * onCreate and onDestroy for registration to pair up.
     */
    public boolean useEventBus() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (useEventBus()) {
            EventBus.getDefault().register(this);
        }
        // Every fragment requests the light status-bar flag on creation; subclasses can call
        // setLightStatusBar(false) afterwards to clear it.
        setLightStatusBar(true);
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
            EventBus.clearCaches();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventBusCome(PageEvent event) {
        onBookEvent(event);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onStickyEventBusCome(PageEvent event) {
        onStickyBookEvent(event);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each change of the user-visible hint is forwarded to onVisibilityChanged, so subclasses
        // can react to being shown or hidden.
        onVisibilityChanged(isVisibleToUser);
    }

    /**
     * The fragment's view, which must exist: between onCreateView and onDestroyView.
     */
    public final View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " has no view");
        }
        return view;
    }
}
