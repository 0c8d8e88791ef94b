/*
 * Shows the reading-preference screen with a women's layout and a men's layout, each with a click
 * listener that calls the presenter's setGender. The presenter arrives through attachView, and the
 * listeners read it via the static getPresenter. When a save completes, onGenderSaved stores the
 * result in AppPrefs, posts page event 1006, shows a success toast and goes back.
 */
package com.bririnor.njread.ui.preference;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.ui.base.BasePresenter;
import com.bririnor.njread.ui.base.ToolbarFragment;
import com.bririnor.njread.bean.PageEvent;
import com.bririnor.njread.bean.UserInfoBean;
import com.bririnor.njread.dialog.ToastKt;
import com.bririnor.njread.prefs.AppPrefs;

import java.util.HashMap;

public final class PreferenceFragment extends ToolbarFragment implements PreferenceView {
    /**
     * Maps view ids to found views; getCachedView creates it lazily, and onDestroyView empties it.
     */
    private HashMap viewCache;
    @Override public void clearViewCache() {
        if (viewCache != null) viewCache.clear();
    }

    private PreferencePresenter presenter;

    /**
     * Gives the listener classes the private presenter; returns null until attachView has run.
     */
    public static final PreferencePresenter getPresenter(PreferenceFragment fragment) {
        return fragment.presenter;
    }

    @Override public void showToast(String message) {
        // Trailing arguments take their default values (mask 3).
        if (message != null) ToastKt.showToast$default(message, null, 0, 3, null);
    }

    @Override public void onGenderSaved(int gender, UserInfoBean userInfo) {
        // userInfo is null on setGender's not-logged-in path, so then only the channel is stored.
        if (userInfo != null) {
            AppPrefs.setToken(userInfo.getToken());
            AppPrefs.setUserInfo(userInfo);
        }
        AppPrefs.setInitChannel(gender);
        // The second argument takes its default value (mask 2).
        PageEvent.Sender.post$default(PageEvent.sender, 1006, null, 2, null);
        ToastKt.showToast$default("修改成功", null, 0, 3, null);
        goBack();
    }

    @Override public void attachView(PreferencePresenter value) {
        presenter = value;
    }

    @Override public boolean isAttached() {
        return (boolean) com.bririnor.njread.dialog.ActivityStateKt.isFragmentAlive(this);
    }

    public View getCachedView(int key) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        
        View viewValue = (View) viewCache.get(key);
        // A lookup that found nothing stores null, which reads the same as a missing entry, so it
        // is retried on the next call.
        if (viewValue == null) {
            View root = getView();
            // With no root view (before creation or after destruction) nothing is looked up or
            // cached.
            if (root == null) return null;
            viewValue = root.findViewById(key);
            viewCache.put(key, viewValue);
        }
        
        return viewValue;
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {        
        return inflater.inflate(R.layout.fragment_preference, container, false);
    }

    @Override public void onDestroy() {
        super.onDestroy();
        BasePresenter basePresenter = ((BasePresenter) presenter);
        if (basePresenter != null) basePresenter.detach();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCenterTitle("阅读偏好");
        showBack();
        ((LinearLayout) getCachedView(ViewIds.preference_women_layout)).setOnClickListener(new WomenClickListener(this));
        ((LinearLayout) getCachedView(ViewIds.preference_men_layout)).setOnClickListener(new MenClickListener(this));
    }
}
