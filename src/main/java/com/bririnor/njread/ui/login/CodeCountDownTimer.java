/*
 * Drives the send-code button's countdown label. Each tick shows the whole seconds left. On finish
 * the button becomes clickable again, with a resend label and the accent color. LoginFragment
 * starts one after a code is sent and cancels it when its view is destroyed.
 */
package com.bririnor.njread.ui.login;

import android.widget.TextView;

import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.prefs.TickTimer;

public final class CodeCountDownTimer extends TickTimer {

    final LoginFragment fragment;

    CodeCountDownTimer(LoginFragment fragment, long initMills, long countDownInterval) {
        super(initMills, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        super.onFinish();
        // Each lookup is null-checked because the fragment's view may already be gone when the
        // timer ends.
        TextView sendMsgCode = (TextView) fragment.getCachedView(ViewIds.send_msg_code);
        if (sendMsgCode != null) {
            sendMsgCode.setClickable(true);
        }
        TextView sendMsgCode2 = (TextView) fragment.getCachedView(ViewIds.send_msg_code);
        if (sendMsgCode2 != null) {
            sendMsgCode2.setText("重新发送");
        }
        TextView sendMsgCode3 = (TextView) fragment.getCachedView(ViewIds.send_msg_code);
        if (sendMsgCode3 != null) {
            sendMsgCode3.setTextColor(fragment.getResources().getColor(R.color.colorAccent));
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        super.onTick(millisUntilFinished);
        TextView sendMsgCode = (TextView) fragment.getCachedView(ViewIds.send_msg_code);
        if (sendMsgCode != null) {
            // Integer division truncates, so 59500 ms left shows 59 and 999 ms shows 0.
            sendMsgCode.setText(fragment.getString(R.string.format_send_msg_code, (int) (millisUntilFinished / 1000L)));
        }
    }
}
