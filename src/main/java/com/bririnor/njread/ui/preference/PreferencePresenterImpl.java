/*
 * Turns a gender choice into a saved preference. For a logged-in user it builds an amend request
 * from the stored token and name and runs it as a GenderSaveTask on the app's main executor.
 * Otherwise it reports the choice straight to the view. The view is fixed at construction, which
 * also attaches this presenter to it.
 */
package com.bririnor.njread.ui.preference;

import com.bririnor.njread.NovelReaderApp;
import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.bean.UserInfoAmendRequest;
import com.bririnor.njread.bean.UserInfoBean;
import com.bririnor.njread.prefs.AppPrefs;

public final class PreferencePresenterImpl extends PreferencePresenter {
    private final PreferenceView view;

    public PreferencePresenterImpl(PreferenceView view) {
        this.view = view;
        Presenter presenterView = this.view;
        if (presenterView != null) presenterView.attachView(this);
    }

    @Override public void detach() {
    }

    @Override public void setGender(int gender) {
        String name;
        if (AppPrefs.isLoggedIn()) {
            UserInfoBean userInfo = AppPrefs.getUserInfo();
            String token = AppPrefs.getToken();
            if (userInfo != null) {
                name = userInfo.getName();
            } else {
                name = null;
            }
            
            // A missing name is sent as an empty string; the choice is both gender and channel.
            if (name == null) name = "";
            // Example: picking men gives the arguments (token, name, 1, 0, 1).
            save(new UserInfoAmendRequest(token, name, gender, 0, gender));
        } else {
            PreferenceView currentView = view;
            // Not logged in: no request is sent and the view stores only the channel, with null
            // user info.
            if (currentView != null && currentView.isAttached()) view.onGenderSaved(gender, null);
        }
    }

    public final void save(UserInfoAmendRequest request) {
        NovelReaderApp.getStore().getMainExecutor().execute(new GenderSaveTask(this, request));
    }

    /**
     * Returns the view given to the constructor; GenderSaveTask and GenderSaveCallback reach the
     * view through it.
     */
    public final PreferenceView clearDisposables() {
        return this.view;
    }
}
