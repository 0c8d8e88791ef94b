/*
 * Handles taps on setting rows by the row's type, which matches the third SettingItem argument in
 * MineFragment's menu list. Types 0, 1, 5 and 6 open an ARouter path, and type 2 does so only when
 * checkLogin returns true. Type 3 goes through RouteHandler.handleUrl, type 4 asks the fragment's
 * presenter for an update check, and any other type is ignored.
 */
package com.bririnor.njread.ui.home.mine;

import com.alibaba.android.arouter.launcher.ARouter;

import com.bririnor.njread.adapter.MineSettingAdapter;
import com.bririnor.njread.bean.SettingItem;
import com.bririnor.njread.RouteHandler;
import com.bririnor.njread.ui.base.BaseFragment;

public final class SettingItemClickHandler implements MineSettingAdapter.MineSettingClickCallback {

    final MineFragment fragment;

    SettingItemClickHandler(MineFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(SettingItem item) {
        ARouter router;
        String path;
        // Cases that navigate set router and path and break to the shared navigation call at the
        // end; the other cases return early.
        switch(item.getType()) {
            case 0:
                router = ARouter.getInstance();
                path = "/activity/preference";
                break;
            case 1:
                router = ARouter.getInstance();
                path = "/activity/read_history";
                break;
            case 2:
                // Feedback requires a logged-in user
                if(!this.fragment.checkLogin(true)) {
                    return;
                }
                router = ARouter.getInstance();
                path = "/activity/feedback";
                break;
            case 3:
                RouteHandler.handleUrl("/activity/FAQ");
                return;
            case 4:
                // Without an attached presenter, tapping the update row does nothing.
                MinePresenter presenter = MineFragment.getPresenter(fragment);
                if(presenter != null) {
                    presenter.checkUpdate();
                    return;
                } else {
                    return;
                }
            case 5:
                router = ARouter.getInstance();
                path = "/activity/about";
                break;
            case 6:
                router = ARouter.getInstance();
                path = "/activity/account_manage";
                break;
            default:
                return;
        }

        router.build(path).navigation();
    }
}
