/*
 * Phone-binding screen that wires listeners onto the phone, code and bind controls, forwards input
 * to the presenter, and renders the presenter's results. Views are looked up through a lazily
 * built id-to-view cache that is cleared in onDestroyView, so lookups after that start from an
 * empty cache. Sending a code starts a 60-second countdown that keeps the send button disabled
 * until CodeCountDownTimer.onFinish re-enables it. A successful bind stores the user info, token
 * and channel, then navigates home.
 */
package com.bririnor.njread.ui.bindingPhone;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatButton;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.ui.base.ToolbarFragment;
import com.bririnor.njread.dialog2.BindingHintDialog;
import com.bririnor.njread.bean.PageEvent;
import com.bririnor.njread.bean.UserInfoBean;
import com.bririnor.njread.dialog.ActivityStateKt;
import com.bririnor.njread.dialog.DialogUtils;
import com.bririnor.njread.dialog.ToastKt;
import com.bririnor.njread.prefs.AppPrefs;
import com.bririnor.njread.prefs.TickTimer;

import java.util.HashMap;

public final class BindingPhoneFragment extends ToolbarFragment implements BindingPhoneView {

    /**
     * Set only through attachView, which BindingPhonePresenter's constructor calls; it is null
     * before then, and the click listeners check for that.
     */
    private BasePhonePresenter presenter;
    /**
     * At most one countdown is live: onCodeSent cancels the old timer before starting a new one,
     * and onDestroyView cancels it.
     */
    private TickTimer countDownTimer;
    /**
     * Keeps the last hint dialog so that showMessage can dismiss it before it shows the next one.
     */
    private BindingHintDialog progressDialog;
    /**
     * Maps view ids to views; it is created on the first findCachedView call.
     */
    private HashMap viewCache;

    /**
     * Static accessor that lets the click listeners in this package reach the private presenter
     * field.
     */
    public static final BasePhonePresenter getPresenter(BindingPhoneFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public void onBindSuccess(UserInfoBean data) {
        // A null payload is ignored, so nothing is saved and there is no navigation.
        if (data != null) {
            UserInfoBean current = AppPrefs.getUserInfo();
            // The login type is copied from the stored user info, or is 0 when none is stored, so
            // that the value survives when the next line overwrites the stored record with the
            // bind response.
            data.setLoginType(current != null ? current.getLoginType() : 0);
            AppPrefs.setUserInfo(data);
            AppPrefs.setToken(data.getToken());
            AppPrefs.setInitChannel(data.getChannelId());
            PageEvent.Sender.post$default(PageEvent.sender, 1006, null, 2, null);
            ToastKt.showToast$default("绑定成功", null, 0, 3, null);
            // 67108864 = Intent.FLAG_ACTIVITY_CLEAR_TOP
            ARouter.getInstance().build("/activity/home").withFlags(67108864).navigation(this.getContext());
        }

    }

    @Override
    public void attachView(BasePhonePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isAttached() {
        // Callbacks and error tasks check this before they touch the view.
        return ActivityStateKt.isFragmentAlive(this);
    }

    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        // A cached null counts as a miss, so an id that is absent from the layout is searched
        // again on every call.
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            // When there is no root view, the method returns null without caching anything.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void showMessage(String msg) {
        BindingHintDialog oldDialog = this.progressDialog;
        if (oldDialog != null) {
            // Any earlier hint dialog is dismissed first, so repeated errors do not stack dialogs.
            DialogUtils.dismissSafely(oldDialog);
        }

        // Without a host activity no dialog is created, and the message is dropped.
        if (this.getActivity() != null) {
            FragmentActivity activity = this.getActivity();
            this.progressDialog = new BindingHintDialog(activity);
            BindingHintDialog dialog = this.progressDialog;
            if (dialog != null) {
                BindingHintDialog.showHint(dialog, "weixin", null, msg, 2, null);
            }
        }
    }

    @Override
    public void onCodeSent(String validateCode) {
        EditText codeEdit = (EditText) this.findCachedView(ViewIds.edt_msg_code);
        if (codeEdit != null) {
            codeEdit.setText(validateCode);
        }

        TextView sendButton = (TextView) this.findCachedView(ViewIds.send_msg_code);
        if (sendButton != null) {
            // The button is disabled and shows its countdown label right away, before the timer's
            // first tick.
            sendButton.setClickable(false);
        }

        TextView sendText = (TextView) this.findCachedView(ViewIds.send_msg_code);
        if (sendText != null) {
            // The 60 seconds here match the 60000 ms passed to the timer below, so the label does
            // not jump on the first tick.
            sendText.setText(this.getString(R.string.format_send_msg_code, Integer.valueOf(60)));
        }

        TextView sendColor = (TextView) this.findCachedView(ViewIds.send_msg_code);
        if (sendColor != null) {
            sendColor.setTextColor(this.getResources().getColor(R.color.text_sub_color));
        }

        // The old timer is cancelled and dropped before a replacement is made, so two timers never
        // update the same button.
        TickTimer oldTimer = this.countDownTimer;
        if (oldTimer != null) {
            oldTimer.cancel();
        }

        this.countDownTimer = null;
        // The timer ticks every 1000 ms for 60000 ms; for example, a tick with 59000 ms remaining
        // shows 59.
        this.countDownTimer = new CodeCountDownTimer(this, 60000L, 1000L);
        TickTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.start();
        }

    }

    @Override
    public void showToast(String msg) {
        ToastKt.showToast$default(msg, null, 0, 3, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_binding_phone, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The timer is stopped before the view goes away, because its callbacks look up views
        // through this fragment.
        TickTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }

        this.countDownTimer = null;
        super.onDestroyView();
        // Clearing the cache after the superclass call means views from the destroyed hierarchy
        // are never handed out once the view is recreated.
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setCenterTitle("绑定手机号");
        showBack();
        // Listeners are attached here because findCachedView resolves ids through getView(), which
        // returns the inflated root by this point.
        ImageButton clearButton = (ImageButton) this.findCachedView(ViewIds.clear_phone);
        if (clearButton != null) {
            clearButton.setOnClickListener(new ClearPhoneListener(this));
        }

        EditText phoneEdit = (EditText) this.findCachedView(ViewIds.edt_phone);
        if (phoneEdit != null) {
            phoneEdit.addTextChangedListener(new PhoneTextWatcher(this));
        }

        TextView sendButton = (TextView) this.findCachedView(ViewIds.send_msg_code);
        if (sendButton != null) {
            sendButton.setOnClickListener(new SendCodeListener(this));
        }

        // The control with id btn_wechat is the one that starts bindPhone.
        Button bindButton = (AppCompatButton) this.findCachedView(ViewIds.btn_wechat);
        if (bindButton != null) {
            bindButton.setOnClickListener(new BindClickListener(this));
        }

    }
}
