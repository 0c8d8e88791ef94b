/*
 * Presenter contract for the preference screen; the listeners pass gender 1 for men and 2 for
 * women.
 */
package com.bririnor.njread.ui.preference;

import com.bririnor.njread.ui.base.BasePresenter;

public abstract class PreferencePresenter extends BasePresenter {

    public abstract void setGender(int gender);
}
