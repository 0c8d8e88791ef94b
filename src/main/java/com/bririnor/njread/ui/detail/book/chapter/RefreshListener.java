/*
 * On pull-to-refresh, asks the fragment's presenter to fetch chapters with dataOnly true, which
 * skips stored chapters and goes to the server.
 */
package com.bririnor.njread.ui.detail.book.chapter;

import android.support.v4.app.FragmentActivity;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

final class RefreshListener implements OnRefreshListener {

    RefreshListener(ChapterFragment fragment) {
        this.fragment = fragment;
    }

    final ChapterFragment fragment;

    @Override
    public final void onRefresh(RefreshLayout it) {
        // Does nothing when the fragment is detached or has no presenter.
        if(fragment.isAttached()) {
            ChapterPresenter presenter = ChapterFragment.getPresenter(fragment);
            if(presenter != null) {
                FragmentActivity activity = fragment.getActivity();
                presenter.fetchChapters(activity, true);
            }
        }
    }

}
