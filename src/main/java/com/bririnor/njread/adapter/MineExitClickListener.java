/*
 * Logs the user out when the exit row is clicked. It first calls the adapter's exit listener if
 * there is one, then clears the login state, posts page event 1006 and shows a logout toast. A
 * click while logged out does nothing.
 */
package com.bririnor.njread.adapter;

import android.view.View;

import com.bririnor.njread.bean.PageEvent;
import com.bririnor.njread.dialog.ToastKt;
import com.bririnor.njread.prefs.AppPrefs;

final class MineExitClickListener implements View.OnClickListener {
    final MineExitAdapter adapter;

    MineExitClickListener(MineExitAdapter exitAdapter) {
        adapter = exitAdapter;
    }

    @Override
    public final void onClick(View view) {
        // Login is checked again at click time, so a row clicked after a logout made elsewhere
        // takes no action.
        if (AppPrefs.isLoggedIn()) {
            View.OnClickListener listener = adapter.getExitListener();
            if (listener != null) {
                // The outer listener runs before clearLoginState, so it still sees the user as
                // logged in.
                listener.onClick(view);
            }
            AppPrefs.clearLoginState();
            // The event is posted after the state is cleared, so anything that reacts to it reads
            // the logged-out state.
            PageEvent.Sender.post$default(PageEvent.sender, 1006, null, 2, null);
            ToastKt.showToast$default("已退出登录", null, 0, 3, null);
        }
    }
}
