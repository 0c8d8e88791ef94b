package com.bririnor.njread.ui.preference;

import com.bririnor.njread.NovelReaderApp;
import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.bean.UserInfoAmendRequest;
import com.bririnor.njread.bean.UserInfoBean;
import com.bririnor.njread.prefs.AppPrefs;

public final class PreferencePresenterImpl extends PreferencePresenter {
    private final PreferenceView view;

    /**
     * Registering on the view is how the fragment gets its presenter.
     */
    public PreferencePresenterImpl(PreferenceView view) {
        this.view = view;
        Presenter presenterView = this.view;
        if (presenterView != null) presenterView.setPresenter(this);
    }

    /**
     * Nothing is released; a request already started is not cancelled.
     */
    @Override public void detach() {
    }

    @Override public void setGender(int gender) {
        String name;
        // Logged-in users save through the server; guests only update local settings through
        // onGenderSaved with null user info.
        if (AppPrefs.isLoggedIn()) {
            UserInfoBean userInfo = AppPrefs.getUserInfo();
            String token = AppPrefs.getToken();
            if (userInfo != null) {
                name = userInfo.getName();
            } else {
                name = null;
            }
            
            // A missing name is sent as an empty string, and channelId is 1 when there is no user
            // info.
            if (name == null) name = "";
            int channelId = 1;

            if (userInfo != null) channelId = userInfo.getChannelId();
            save(new UserInfoAmendRequest(token, name, channelId, 0, gender));
        } else {
            PreferenceView currentView = view;
            if (currentView != null && currentView.isAttached()) view.onGenderSaved(gender, null);
        }
    }

    public final void save(UserInfoAmendRequest request) {
        NovelReaderApp.getStore().getMainExecutor().execute(new GenderSaveTask(this, request));
    }

    /**
     * Only returns the view; nothing is cleared.
     */
    public final PreferenceView clearDisposables() {
        return this.view;
    }
}
