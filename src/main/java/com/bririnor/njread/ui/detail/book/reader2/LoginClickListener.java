package com.bririnor.njread.ui.detail.book.reader2;

import android.view.View;

import com.bririnor.njread.prefs.AppPrefs;

import b.a.a.a.d.a_2;

final class LoginClickListener implements View.OnClickListener {
    final ReadFragment fragment;

    LoginClickListener(ReadFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Logged-in users open the report screen. Others go to the login route with request code 101.
     */
    @Override
    public final void onClick(View it) {
        if (AppPrefs.isLoggedIn()) {
            ReadFragment.openReportActivityOf(fragment);
        } else {
            a_2.b().a("/activity/login").navigation(fragment.getActivity(), 101);
        }
    }
}
