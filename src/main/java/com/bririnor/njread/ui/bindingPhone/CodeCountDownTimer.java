/*
 * Countdown started by BindingPhoneFragment.onCodeSent that keeps the send-code button showing the
 * seconds left and restores the button when time runs out. Each callback finds the button through
 * the fragment's view cache and skips any update if the button is not found.
 */
package com.bririnor.njread.ui.bindingPhone;

import android.widget.TextView;

import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.prefs.TickTimer;

public final class CodeCountDownTimer extends TickTimer {
    final BindingPhoneFragment fragment;

    CodeCountDownTimer(BindingPhoneFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onFinish() {
        // Re-enables clicks, sets the resend label and restores the accent color, undoing what
        // onCodeSent set when the countdown began.
        super.onFinish();
        TextView sendButton = (TextView) this.fragment.findCachedView(ViewIds.send_msg_code);
        if (sendButton != null) {
            sendButton.setClickable(true);
        }

        TextView sendText = (TextView) this.fragment.findCachedView(ViewIds.send_msg_code);
        if (sendText != null) {
            sendText.setText("重新发送");
        }

        TextView sendColor = (TextView) this.fragment.findCachedView(ViewIds.send_msg_code);
        if (sendColor != null) {
            sendColor.setTextColor(this.fragment.getResources().getColor(R.color.colorAccent));
        }

    }

    @Override
    public void onTick(long millisUntilFinished) {
        super.onTick(millisUntilFinished);
        TextView sendButton = (TextView) this.fragment.findCachedView(ViewIds.send_msg_code);
        if (sendButton != null) {
            // Integer division truncates: 59999 ms left shows 59, and 999 ms shows 0.
            sendButton.setText(this.fragment.getString(R.string.format_send_msg_code, Integer.valueOf((int) (millisUntilFinished / 1000L))));
        }

    }
}
