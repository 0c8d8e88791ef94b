/*
 * Shows whether a phone number and a WeChat account are bound to the stored user, and bindPhone
 * and bindWechat start binding for whichever is missing. refreshBindings fills the rows from
 * AppPrefs when the view is created and again on page event 1006. A WeChat auth response arriving
 * as event 1009 with this screen's state goes to the presenter. A successful bind stores the new
 * user, token and channel, then posts 1006.
 */
package com.bririnor.njread.ui.accountManage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.bean.PageEvent;
import com.bririnor.njread.bean.UserInfoBean;
import com.bririnor.njread.dialog.ActivityStateKt;
import com.bririnor.njread.dialog.DialogUtils;
import com.bririnor.njread.dialog.ToastKt;
import com.bririnor.njread.dialog2.BindingHintDialog;
import com.bririnor.njread.prefs.AppPrefs;
import com.bririnor.njread.ui.base.ToolbarFragment;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Shows the phone and WeChat bound to the account; an unbound phone opens the binding screen, an
 * unbound WeChat asks WeChat for a code and binds it.
 */
public final class AccountManageFragment extends ToolbarFragment implements AccountManageView {

    private AccountManagePresenter presenter;
    private IWXAPI wxApi;
    /**
     * Sent as the auth request's state and compared on the response, so WeChat responses that
     * carry any other state are ignored here.
     */
    private final String wechatState = "wechat_sdk_code_bind";
    /**
     * The last hint dialog shown, kept so that the next message can dismiss it first.
     */
    private BindingHintDialog hintDialog;

    @Override
    public void attachView(AccountManagePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isAttached() {
        return ActivityStateKt.isFragmentAlive(this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onBookEvent(PageEvent event) {
        super.onBookEvent(event);
        // A null event counts as having no position and is ignored.
        Integer position = event != null ? event.getPosition() : null;
        if (position != null && position == 1006) {
            refreshBindings();
        } else if (position != null && position == 1009 && event.getData() instanceof SendAuth.Resp) {
            SendAuth.Resp resp = (SendAuth.Resp) event.getData();
            // Only a successful response (errCode 0) carrying this screen's state is bound, and
            // only once a presenter is attached.
            if (resp.errCode == 0 && wechatState.equals(resp.state) && presenter != null) {
                presenter.bindWechatCode(resp.code);
            }
        }
    }

    @Override
    public void onBindSuccess(UserInfoBean data) {
        if (data != null) {
            UserInfoBean current = AppPrefs.getUserInfo();
            // The new user keeps the stored user's login type, or 0 when no user is stored.
            data.setLoginType(current != null ? current.getLoginType() : 0);
            AppPrefs.setUserInfo(data);
            AppPrefs.setToken(data.getToken());
            AppPrefs.setInitChannel(data.getChannelId());
            // 1006 is the event onBookEvent answers with refreshBindings, so the rows redraw from
            // the user just saved.
            PageEvent.sender.post(1006, null);
            ToastKt.showToast$default("绑定成功", null, 0, 3, null);
        }
    }

    @Override
    public void showMessage(String msg) {
        // The previous hint dialog is dismissed before a new one is made, so this fragment keeps
        // at most one open.
        if (hintDialog != null) {
            DialogUtils.dismissSafely(hintDialog);
        }
        if (getActivity() != null) {
            hintDialog = new BindingHintDialog(getActivity());
            BindingHintDialog.showHint(hintDialog, "weixin", null, msg, 2, null);
        }
    }

    final void bindPhone() {
        UserInfoBean userInfo = AppPrefs.getUserInfo();
        // With a phone already bound, this does nothing.
        if (userInfo == null || TextUtils.isEmpty(userInfo.getTelphone())) {
            ARouter.getInstance().build("/activity/binding_phone").navigation(getContext());
        }
    }

    final void bindWechat() {
        UserInfoBean userInfo = AppPrefs.getUserInfo();
        // A non-empty thirdPartyId means WeChat is already bound, so no request is sent.
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getThirdPartyId())) {
            return;
        }
        // The WeChat API object is created and registered on first use and reused after that.
        if (wxApi == null) {
            wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        if (!wxApi.isWXAppInstalled()) {
            ToastKt.showToast$default("您的设备未安装微信客户端", null, 0, 3, null);
        } else {
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = wechatState;
            wxApi.sendReq(req);
        }
    }

    private void refreshBindings() {
        View root = getView();
        // Before the view exists or after it is gone there are no rows to update.
        if (root == null) {
            return;
        }
        UserInfoBean userInfo = AppPrefs.getUserInfo();
        String phone = userInfo != null ? userInfo.getTelphone() : null;
        String wechat = userInfo != null ? userInfo.getThirdPartyId() : null;
        ((TextView) root.findViewById(ViewIds.phone_tips)).setText(TextUtils.isEmpty(phone) ? "未绑定" : phone);
        // Each arrow shows only while its value is unbound, which matches the bind methods doing
        // nothing once a value is present.
        root.findViewById(ViewIds.phone_right_arrow).setVisibility(TextUtils.isEmpty(phone) ? View.VISIBLE : View.GONE);
        ((TextView) root.findViewById(ViewIds.wechat_tips)).setText(TextUtils.isEmpty(wechat) ? "未绑定" : "已绑定");
        root.findViewById(ViewIds.wechat_right_arrow).setVisibility(TextUtils.isEmpty(wechat) ? View.VISIBLE : View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_account_manage, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCenterTitle("账号管理");
        showBack();
        view.findViewById(ViewIds.manage_phone_binding).setOnClickListener(new BindingClickListener(this));
        view.findViewById(ViewIds.manage_wechat_binding).setOnClickListener(new BindingClickListener(this));
        refreshBindings();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter is null if attachView never ran.
        if (presenter != null) {
            presenter.detach();
        }
    }
}
