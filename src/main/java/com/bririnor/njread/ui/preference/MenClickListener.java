/*
 * Click listener for the men's layout that asks the fragment's presenter to save gender 1, and
 * does nothing while no presenter is attached.
 */
package com.bririnor.njread.ui.preference;

import android.view.View;

final class MenClickListener implements View.OnClickListener {
    MenClickListener(PreferenceFragment receiver) {
        wrapped = receiver;
    }
    
    private final PreferenceFragment wrapped;

    @Override public final void onClick(View v) {
        PreferencePresenter pres = PreferenceFragment.getPresenter(wrapped);
        if (pres != null) pres.setGender(1);
    }
}
