/*
 * Builds a screen with a header (avatar and name from stored user info) above a RecyclerView of
 * seven setting rows and a final logout row. onCreate constructs a MinePresenterImpl, whose
 * constructor hands itself back through attachView. Row taps go to SettingItemClickHandler, header
 * taps to HeaderClickListener and the logout row to LogoutClickListener. Update-check results
 * return through showVersionInfo or showError. Event-bus PageEvents change the preference tip,
 * show feedback toasts, reload user info or start an update check. Views are fetched through a
 * lazily built cache that onDestroyView empties.
 */
package com.bririnor.njread.ui.home.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.adapter.MineExitAdapter;
import com.bririnor.njread.adapter.MineSettingAdapter;
import com.bririnor.njread.bean.PageEvent;
import com.bririnor.njread.bean.Setting;
import com.bririnor.njread.bean.SettingItem;
import com.bririnor.njread.bean.UserInfoBean;
import com.bririnor.njread.dialog.ActivityStateKt;
import com.bririnor.njread.dialog.DialogUtils;
import com.bririnor.njread.dialog.ToastKt;
import com.bririnor.njread.dialog2.UpgradeDialog;
import com.bririnor.njread.prefs.AppPrefs;
import com.bririnor.njread.prefs.IntentUtil;
import com.bririnor.njread.prefs.PushAliasManager;
import com.bririnor.njread.ui.base.BaseFragment;
import com.bririnor.njread.ui.base.BasePresenter;
import com.bririnor.njread.widget.CircleImageView;

import kotlin.collections.CollectionsKt;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;

@Route(
        path = "/fragment/home_mine"
)
public final class MineFragment extends BaseFragment implements MineView {

    /**
     * Set only by attachView, which the MinePresenterImpl constructor calls during onCreate; null
     * before that, so every caller null-checks it.
     */
    private MinePresenter presenter;
    /**
     * Last upgrade dialog created, kept so that a newer version replaces it and a still-showing
     * dialog for the same version is not opened again.
     */
    private UpgradeDialog upgradeDialog;
    /**
     * Id-to-view map filled by findCachedView; it must be emptied in onDestroyView or lookups
     * would return views from a destroyed layout.
     */
    private HashMap cachedViews;
    /**
     * Fixed rows whose third argument is the type SettingItemClickHandler switches on; code
     * rewrites index 0 (preference tip) and index 4 (version tip) by position, so the order must
     * stay as it is.
     */
    private final ArrayList<SettingItem> menuItems = CollectionsKt.arrayListOf(new SettingItem[]{new SettingItem("阅读偏好", R.drawable.me_love, 0, "", false), new SettingItem("阅读历史", R.drawable.me_history, 1, "查看阅读记录", false), new SettingItem("意见反馈", R.drawable.me_feedback, 2, "说出你的想法", false), new SettingItem("常见问题", R.drawable.me_problem, 3, "", false), new SettingItem("检查更新", R.drawable.me_update, 4, "v" + IntentUtil.INSTANCE.getVersionName(), false), new SettingItem("关于我们", R.drawable.me_about, 5, "", false), new SettingItem("账号管理", R.drawable.me_account_manag, 6, "", true)});
    private final MultiTypeAdapter adapter = new MultiTypeAdapter();
    /**
     * Adapter backing list: the seven menu rows followed by the logout string, rebuilt in
     * onViewCreated.
     */
    private final Items items = new Items();
    private final com.bririnor.njread.ui.home.mine.SettingItemClickHandler settingClickHandler = new SettingItemClickHandler(this);

    private final void bindHeaderClick() {
        ((ConstraintLayout)this.findCachedView(ViewIds.mine_header_layout)).setOnClickListener(new HeaderClickListener(this));
    }

    /**
     * Reloads the header and the preference tip, and does nothing once the fragment is no longer
     * alive. When user info or its fields are missing, empty strings are used, so the avatar
     * request gets an empty URL with the default head drawable as placeholder and error image.
     */
    private final void refreshUserInfo() {
        if(this.isAttached()) {
            UserInfoBean userInfoBean = AppPrefs.getUserInfo();
            RequestBuilder requestManager = Glide.with(this).asBitmap();
            String genderTips = "";
            String headImgUrl = userInfoBean != null ? userInfoBean.getHeadImgUrl() : null;
            requestManager.load(headImgUrl != null ? headImgUrl : "");
            requestManager = (RequestBuilder)((RequestBuilder)requestManager.placeholder(R.drawable.me_head_default)).error(R.drawable.me_head_default);
            CircleImageView avatarView = (CircleImageView)this.findCachedView(ViewIds.user_avatar);
            requestManager.into(avatarView);
            TextView userNameView = (TextView)this.findCachedView(ViewIds.user_name);
            if(userNameView != null) {
                String userName;
                if(userInfoBean != null) {
                    String name = userInfoBean.getName();
                    userName = name != null?name:"";
                } else {
                    userName = "";
                }

                userNameView.setText(userName);
            }

            SettingItem preferenceItem = this.menuItems.get(0);
            // Without user info, the channel falls back to the initial channel. Channel 1 gives
            // "男", 2 gives "女", and any other value leaves the tip empty.
            int channelId = userInfoBean != null?userInfoBean.getChannelId():AppPrefs.getInitChannel();
            switch(channelId) {
                case 1:
                    genderTips = "男";
                    break;
                case 2:
                    genderTips = "女";
            }

            preferenceItem.setTips(genderTips);
            // Row 0 shows the new tip, and the last adapter position, the logout row, is refreshed
            // as well.
            this.adapter.notifyItemChanged(0);
            this.adapter.notifyItemChanged(this.adapter.getItems().size() - 1);
        }

    }

    // Gives the click listeners of this screen access to the presenter
    public static final MinePresenter getPresenter(MineFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public void clearViewCache() {
        if(this.cachedViews != null) {
            this.cachedViews.clear();
        }

    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Dispatches on the event's position code. 1002 sets the preference tip, 1003 shows the
     * feedback result, 1006 reloads user info and 1007 starts an update check. A null event or any
     * other code does nothing beyond the base handler.
     */
    @Override
    protected void onBookEvent(PageEvent event) {
        super.onBookEvent(event);
        Integer position = event != null?event.getPosition():null;
        MinePresenter presenter;
        if(position != null && position.intValue() == 1002) {
            SettingItem preferenceItem = this.menuItems.get(0);
            // String.valueOf accepts any data type; for example, an Integer 3 becomes the tip "3".
            String tips = String.valueOf(event.getData());
            preferenceItem.setTips(tips);
            this.adapter.notifyItemChanged(0);
        } else {
            if(position != null && position.intValue() == 1003) {
                // The toasts below are given the host activity, so a detached fragment returns
                // without showing anything.
                if(this.getActivity() == null) {
                    return;
                }

                Object data = event.getData();
                // Integer 0 shows the fixed success text and a String is shown as-is; any other
                // data shows no toast.
                if(data instanceof Integer && ((Integer)data).intValue() == 0) {
                    ToastKt.showToast$default("您的意见反馈已提交成功", this.getActivity(), 0, 2, null);
                } else if(data instanceof String) {
                    ToastKt.showToast$default((String)data, this.getActivity(), 0, 2, null);
                }
            } else if(position != null && position.intValue() == 1006) {
                this.refreshUserInfo();
            } else if(position != null && position.intValue() == 1007) {
                Log.i("更新", "qqq");
                presenter = this.presenter;
                if(presenter != null) {
                    presenter.checkUpdate();
                }
            }
        }

    }

    @Override
    public void showVersionInfo(Setting ver) {
        if(ver != null) {
            // A server version no newer than the installed one, and not -1, counts as up to date;
            // for example, installed 12 and server 12 shows the up-to-date toast.
            if(ver.getVersionCode() <= IntentUtil.INSTANCE.getVersionCode() && ver.getVersionCode() != -1) {
                ToastKt.showToast$default("已是最新版本", null, 0, 3, null);
            } else {
                // This returns for -1 and for anything not newer, so past this point the offered
                // version is strictly newer. A -1 result therefore ends here with no toast and no
                // list refresh.
                if(ver.getVersionCode() <= IntentUtil.INSTANCE.getVersionCode() || ver.getVersionCode() == -1) {
                    return;
                }

                // Version offered by the current dialog, -1 when there is none
                int shownVersionCode = -1;
                UpgradeDialog currentDialog = this.upgradeDialog;
                if(currentDialog != null) {
                    Setting shownVersion = currentDialog.getVersionBean();
                    if(shownVersion != null) {
                        shownVersionCode = shownVersion.getVersionCode();
                    }
                }

                // If the existing dialog already offers this version or a newer one, return while
                // it is still showing. A dismissed dialog is rebuilt and shown again. Example:
                // shown 15, offered 15, still showing, so nothing happens.
                if(shownVersionCode >= ver.getVersionCode()) {
                    Dialog shownDialog = this.upgradeDialog;
                    if(shownDialog == null || shownDialog.isShowing()) {
                        return;
                    }
                }

                currentDialog = this.upgradeDialog;
                if(currentDialog != null) {
                    // The old dialog is dismissed before it is replaced, so only one upgrade
                    // dialog is open at a time.
                    DialogUtils.dismissSafely(currentDialog);
                }

                FragmentActivity activity = this.getActivity();
                if(activity == null) {
                    // The dialog needs the host activity; without one this throws instead of
                    // showing.
                    throw new NullPointerException();
                }

                this.upgradeDialog = new UpgradeDialog(activity);
                UpgradeDialog newDialog = this.upgradeDialog;
                if(newDialog != null) {
                    newDialog.setVersionBean(ver);
                }

                Dialog dialogToShow = this.upgradeDialog;
                if(dialogToShow != null) {
                    dialogToShow.show();
                }

                // Keeps the update row's tip at the installed version name.
                this.menuItems.get(4).setTips("v" + IntentUtil.INSTANCE.getVersionName());
            }

            // Reached after the up-to-date toast or after a new dialog is shown, and redraws every
            // row.
            this.adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void attachView(MinePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isAttached() {
        return ActivityStateKt.isFragmentAlive(this);
    }

    /**
     * Returns the view with this id under the fragment's root and caches each lookup. It returns
     * null when there is no root view. A null found by findViewById is stored, but get then yields
     * null again, so that id is looked up afresh on the next call.
     */
    public View findCachedView(int id) {

        if(this.cachedViews == null) {
            this.cachedViews = new HashMap();
        }

        View view = (View)this.cachedViews.get(id);
        if(view == null) {
            View rootView = this.getView();
            if(rootView == null) {
                return null;
            }

            view = rootView.findViewById(id);
            this.cachedViews.put(id, view);
        }

        return view;
    }

    @Override
    public void showError(String error) {
        // A null message, such as an exception without one, shows nothing.
        if(error != null) {
            ToastKt.showToast$default(error, null, 0, 3, null);
        }

    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if(visible) {
            // When the tab becomes visible, the status bar is switched to its non-light style;
            // hiding leaves it unchanged.
            this.setLightStatusBar(false);
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The instance is not stored here; it reaches the presenter field only through the
        // attachView call in its constructor.
        new MinePresenterImpl(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is created in onCreate, so it is detached in onDestroy rather than when
        // the view is destroyed.
        BasePresenter basePresenter = this.presenter;
        if(basePresenter != null) {
            basePresenter.detach();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering by item class is how rows are bound: SettingItem rows get the setting click
        // handler, and the single String item becomes the logout row.
        this.adapter.register(SettingItem.class, new MineSettingAdapter(this.settingClickHandler));
        this.adapter.register(String.class, new MineExitAdapter(new LogoutClickListener(this)));
        this.adapter.setItems(this.items);
        RecyclerView recyclerView = (RecyclerView)this.findCachedView(ViewIds.recycler);
        if(recyclerView != null) {
            recyclerView.setAdapter(this.adapter);
        }

        // The items list outlives the view, so it is cleared first; without that, a recreated view
        // would show every row twice.
        this.items.clear();
        this.items.addAll(this.menuItems);
        this.items.add("退出登录");
        this.adapter.notifyDataSetChanged();
        this.refreshUserInfo();
        this.bindHeaderClick();
        // Binds the push alias to the stored token; a missing or empty token skips the binding.
        String token = AppPrefs.getToken();
        String alias = token != null?token:"";
        if(!TextUtils.isEmpty(alias)) {
            PushAliasManager.bindAlias(alias);
        }

    }
}
