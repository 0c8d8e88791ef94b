/*
 * Click listener for the women's layout that calls the fragment's presenter with gender 2, and
 * does nothing while no presenter is attached.
 */
package com.bririnor.njread.ui.preference;

import android.view.View;

final class WomenClickListener implements View.OnClickListener {
    WomenClickListener(PreferenceFragment receiver) {
        wrapped = receiver;
    }
    
    private final PreferenceFragment wrapped;

    @Override public final void onClick(View v) {
        PreferencePresenter pres = PreferenceFragment.getPresenter(wrapped);
        if (pres != null) pres.setGender(2);
    }
}
