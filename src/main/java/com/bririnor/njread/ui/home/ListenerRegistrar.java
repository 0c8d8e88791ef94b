/*
 * Notch-screen callback that stores each result in the shared DisplayUtils.config field; one
 * static instance is used.
 */
package com.bririnor.njread.ui.home;

import com.bririnor.njread.widget.util.DisplayUtils;
import com.smarx.notchlib.INotchScreen;

final class ListenerRegistrar implements INotchScreen.NotchScreenCallback {

    public static final ListenerRegistrar instance = new ListenerRegistrar();

    @Override
    public final void onResult(INotchScreen.NotchScreenInfo it) {
        DisplayUtils.config = it;
    }
}
