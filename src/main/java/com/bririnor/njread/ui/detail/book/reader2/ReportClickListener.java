/*
 * Opens the report screen when a user is logged in. Otherwise it opens the login screen for a
 * result with request code 101, started from the fragment's activity.
 */
package com.bririnor.njread.ui.detail.book.reader2;

import android.view.View;

import com.bririnor.njread.prefs.AppPrefs;

import com.alibaba.android.arouter.launcher.ARouter;

final class ReportClickListener implements View.OnClickListener {
    final ReadFragment fragment;

    ReportClickListener(ReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        if (AppPrefs.isLoggedIn()) {
            ReadFragment.openReportActivityOf(fragment);
        } else {
            ARouter.getInstance().build("/activity/login").navigation(fragment.getActivity(), 101);
        }
    }
}
