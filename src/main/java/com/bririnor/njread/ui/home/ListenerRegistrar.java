package com.bririnor.njread.ui.home;

import com.bririnor.njread.widget.util.DisplayUtils;

/**
 * Shared stateless instance that stores the value it receives in DisplayUtils.config.
 */
final class ListenerRegistrar implements b.g.a.a_2.a_3 {

    public static final ListenerRegistrar instance = new ListenerRegistrar();

    @Override
    public final void a(b.g.a.a_2.b_2 it) {
        DisplayUtils.config = it;
    }
}
