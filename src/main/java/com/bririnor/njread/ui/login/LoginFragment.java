/*
 * Shows the login screen and serves as the LoginView for its presenter. onViewCreated registers
 * the WeChat SDK object and wires up the listener classes, which reach the presenter and the
 * WeChat flow through the static accessors. Code sending and code login go to the presenter. A
 * WeChat auth request goes out through the SDK; its response returns as a bus event, is matched by
 * state, and is passed to loginWithSms. Views come from a per-fragment cache that is cleared with
 * the view.
 */
package com.bririnor.njread.ui.login;

import android.os.Bundle;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.ui.base.ToolbarFragment;
import com.bririnor.njread.bean.PageEvent;
import com.bririnor.njread.bean.UserInfoBean;
import com.bririnor.njread.dialog.ActivityStateKt;
import com.bririnor.njread.dialog.ToastKt;
import com.bririnor.njread.prefs.AppPrefs;
import com.bririnor.njread.prefs.PushAliasManager;
import com.bririnor.njread.prefs.TickTimer;

import java.util.HashMap;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class LoginFragment extends ToolbarFragment implements LoginView {

    /**
     * Set only through attachView, which the LoginPresenterImpl constructor calls; until then it
     * is null and the click listeners skip their work.
     */
    private LoginPresenter presenter;
    private IWXAPI wxApi;
    /**
     * Sent as the state of every auth request and compared with the response's state, so responses
     * carrying a different state are ignored.
     */
    private final String wechatState;
    private HashMap viewCache;

    /**
     * At most one countdown runs, since onCodeSent cancels the previous timer before starting a
     * new one.
     */
    private TickTimer countDownTimer;

    /**
     * With no API object yet, registerWechat(1) creates one and calls back into this method. That
     * call then either warns that the client app is missing or sends an auth request with the
     * userinfo scope.
     */
    private final void sendWechatAuth() {
        if (wxApi == null) {
            registerWechat(1);
        } else {
            if ((wxApi == null || wxApi.isWXAppInstalled() != true)) {
                ToastKt.showToast$default("您的设备未安装微信客户端", null, 0, 3, null);
            } else {
                if (wxApi != null && wxApi.isWXAppInstalled() == true) {
                    SendAuth.Req req = new SendAuth.Req();
                    req.scope = "snsapi_userinfo";
                    req.state = wechatState;
                    if (wxApi != null) {
                        wxApi.sendReq(req);
                    }
                }
            }
        }

    }

    /**
     * Static accessors let the listener classes in this package reach the private presenter and
     * sendWechatAuth.
     */
    public static final LoginPresenter getPresenter(LoginFragment fragment) {
        return fragment.presenter;
    }

    public static final void startWechatLogin(LoginFragment fragment) {
        fragment.sendWechatAuth();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    protected void onBookEvent(PageEvent event) {
        super.onBookEvent(event);
        Integer position = event != null ? event.getPosition() : null;
        // Only events at position 1009 carrying a SendAuth.Resp with errCode 0 and the matching
        // state reach the presenter; anything else is ignored.
        if (position != null && position == 1009) {
            Object data = event.getData();

            if (data instanceof SendAuth.Resp) {
                SendAuth.Resp resp = (SendAuth.Resp) data;

                if (resp.errCode == 0 && this.wechatState.equals(resp.state)) {
                    LoginPresenter loginPresenter = this.presenter;

                    if (loginPresenter != null) {
                        loginPresenter.loginWithSms(resp.code);
                    }
                }
            }
        }
    }

    private final void registerWechat(int sendAuth) {
        wxApi = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", false);
        if (wxApi != null) {
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }

        // onViewCreated passes 0 to register only; sendWechatAuth passes 1 to continue into the
        // auth request.
        if (sendAuth == 1) {
            sendWechatAuth();
        }

    }

    @Override
    public void clearViewCache() {
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    @Override
    public boolean isAttached() {
        return ActivityStateKt.isFragmentAlive(this);
    }

    @Override
    public void showError(int errorCode, String errorMessage) {
        ToastKt.showToast$default(errorMessage, null, 0, 3, null);
    }

    @Override
    public void onLoginSuccess(UserInfoBean userInfoBean) {
        // A null result changes nothing: no preferences are written, no toast is shown and the
        // screen stays open.
        if (userInfoBean != null) {
            // User info, token and channel are saved before the push alias is bound and the two
            // page events are posted; the screen then closes with a success toast.
            AppPrefs.setUserInfo(userInfoBean);
            AppPrefs.setToken(userInfoBean.getToken());
            AppPrefs.setInitChannel(userInfoBean.getChannelId());
            PushAliasManager.bindAlias(userInfoBean.getToken());
            PageEvent.Sender.post$default(PageEvent.sender, 1006, null, 2, null);
            PageEvent.Sender.post$default(PageEvent.sender, 1004, null, 2, null);
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ShowLoginSuccessCoroutine(null));
            ToastKt.showToast$default("登录成功", null, 0, 3, null);
            goBack();
        }
    }

    /**
     * A null from findViewById is cached too, but a cached null reads the same as a miss, so the
     * lookup is repeated on the next call.
     */
    public View getCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }

        View cached = (View) viewCache.get(id);
        if (cached == null) {
            View root = getView();
            // Without a view, such as before onCreateView or after onDestroyView, null is returned
            // and nothing is cached.
            if (root == null) {
                return null;
            }

            cached = root.findViewById(id);
            viewCache.put(id, cached);
        }

        return cached;
    }

    @Override
    public void attachView(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onCodeSent(String sms) {
        EditText edtMsgCode = (EditText) this.getCachedView(ViewIds.edt_msg_code);

        if (edtMsgCode != null) {
            edtMsgCode.setText(sms);
        }

        TextView sendMsgCode = (TextView) this.getCachedView(ViewIds.send_msg_code);
        if (sendMsgCode != null) {
            // The button stays unclickable with a 60-second label until
            // CodeCountDownTimer.onFinish restores it.
            sendMsgCode.setClickable(false);
        }

        sendMsgCode = (TextView) this.getCachedView(ViewIds.send_msg_code);
        if (sendMsgCode != null) {
            sendMsgCode.setText(this.getString(R.string.format_send_msg_code, 60));
        }

        sendMsgCode = (TextView) this.getCachedView(ViewIds.send_msg_code);
        if (sendMsgCode != null) {
            sendMsgCode.setTextColor(this.getResources().getColor(R.color.text_sub_color));
        }

        // Cancelling first means a second code request cannot leave two timers writing to the same
        // label.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = null;
        countDownTimer = new CodeCountDownTimer(this, 60000L, 1000L);
        if (countDownTimer != null) {
            countDownTimer.start();
        }

    }

    @Override
    public void showToast(String toast) {
        ToastKt.showToast$default(toast, null, 0, 3, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login, container, false);
    }

    @Override
    public void onDestroyView() {
        // The timer is cancelled before the view goes, so its ticks stop touching a hierarchy that
        // no longer exists.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = null;
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy, so the cache is emptied and the next
        // view's lookups use findViewById again.
        clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setCenterTitle("登录");
        showBack();
        // Registers the SDK object without sending auth, so the first WeChat tap can send straight
        // away.
        this.registerWechat(0);
        TextView textView = (TextView) this.getCachedView(ViewIds.user_agreement);
        if (textView != null) {
            // The agreement and policy listeners are shared singletons with no state; the others
            // hold this fragment to reach its views and presenter.
            textView.setOnClickListener(AgreementClickListener.INSTANCE);
        }

        textView = (TextView) this.getCachedView(ViewIds.user_policy);
        if (textView != null) {
            textView.setOnClickListener(PolicyClickListener.INSTANCE);
        }

        ImageButton clearPhone = (ImageButton) this.getCachedView(ViewIds.clear_phone);
        if (clearPhone != null) {
            clearPhone.setOnClickListener(new ClearPhoneClickListener(this));
        }

        EditText edtPhone = (EditText) this.getCachedView(ViewIds.edt_phone);
        if (edtPhone != null) {
            edtPhone.addTextChangedListener(new PhoneTextWatcher(this));
        }

        textView = (TextView) this.getCachedView(ViewIds.send_msg_code);
        if (textView != null) {
            textView.setOnClickListener(new SendCodeClickListener(this));
        }

        AppCompatButton btnLogin = (AppCompatButton) this.getCachedView(ViewIds.btn_login);
        if (btnLogin != null) {
            btnLogin.setOnClickListener(new LoginClickListener(this));
        }

        textView = (TextView) this.getCachedView(ViewIds.login_third_wechat);
        if (textView != null) {
            textView.setOnClickListener(new WechatClickListener(this));
        }

    }

    public LoginFragment() {
        wechatState = "wechat_sdk_code_login";
    }
}
