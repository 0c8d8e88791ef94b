/*
 * Callback for the jump from the guide to the home screen. Only arrival acts: it stores the chosen
 * channel, sets the init-guide flag to false and finishes the guide's activity if the fragment
 * still has one. The found, lost and interrupted cases do nothing.
 */
package com.bririnor.njread.ui.guide;

import android.app.Activity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;
import com.bririnor.njread.prefs.AppPrefs;

public final class GuideNavigationCallback implements NavigationCallback {
    final GuideFragment guide;
    final int channel;

    GuideNavigationCallback(GuideFragment guide, int channel) {
        this.guide = guide;
        this.channel = channel;
    }

    @Override
    public void onFound(Postcard postcard) {
    }

    @Override
    public void onLost(Postcard postcard) {
    }

    @Override
    public void onInterrupt(Postcard postcard) {
    }

    @Override
    public void onArrival(Postcard postcard) {
        AppPrefs.setInitChannel(channel);
        AppPrefs.setInitGuide(false);
        Activity activity = this.guide.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
