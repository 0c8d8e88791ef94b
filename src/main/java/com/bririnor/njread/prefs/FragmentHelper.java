/*
 * Singleton helper that adds a fragment to a container view through a committed transaction.
 */
package com.bririnor.njread.prefs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public final class FragmentHelper {

    public static final FragmentHelper INSTANCE = new FragmentHelper();

    private FragmentHelper() {
    }

    public final void addFragment(FragmentManager fragmentManager, Fragment fragment, int fragmentContentId) {
        // A fragment that is already added is skipped, so the same instance is not added to a
        // container a second time.
        if (fragment.isAdded()) {
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(fragmentContentId, fragment);
        transaction.commit();
    }
}
