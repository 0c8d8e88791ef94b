/*
 * View side of the preference screen, told of toasts and finished gender saves.
 */
package com.bririnor.njread.ui.preference;

import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.bean.UserInfoBean;

public interface PreferenceView extends Presenter<PreferencePresenter> {

    void showToast(String message);

    void onGenderSaved(int gender, UserInfoBean userInfo);
}
