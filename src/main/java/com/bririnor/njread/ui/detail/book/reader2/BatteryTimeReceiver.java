/*
 * Broadcast receiver that forwards battery-level and clock-tick broadcasts to the fragment's page
 * loader. Each broadcast fetches the loader again and is dropped while there is none. Other
 * actions are ignored.
 */
package com.bririnor.njread.ui.detail.book.reader2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.bririnor.njread.widget.reader.page.PageLoader;

public final class BatteryTimeReceiver extends BroadcastReceiver {

    final ReadFragment fragment;

    BatteryTimeReceiver(ReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.intent.action.BATTERY_CHANGED".equals(intent.getAction())) {
            // A missing level extra yields 0, so the loader is given an empty battery rather than
            // failing.
            int level = intent.getIntExtra("level", 0);
            PageLoader loader = ReadFragment.getPageLoader(fragment);
            if (loader != null) {
                loader.setBatteryLevel(level);
            }
        } else if ("android.intent.action.TIME_TICK".equals(intent.getAction())) {
            PageLoader loader = ReadFragment.getPageLoader(fragment);
            if (loader != null) {
                loader.onTimeTick();
            }
        }
    }
}
