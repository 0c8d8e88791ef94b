package com.bririnor.njread.model.local;

import com.bririnor.njread.prefs.AppPrefs;

public final class Migration2To3 extends a.a.b.b.a.a_2 {
    Migration2To3( int startVersion,  int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void a( a.a.b.a.b_2 database) {
        // Changes no schema; moving from 2 to 3 only clears the stored login state.
        AppPrefs.clearLoginState();
    }
}
