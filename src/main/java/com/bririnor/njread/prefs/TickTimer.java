/*
 * CountDownTimer that stores the milliseconds left at each tick in a field and does nothing when
 * it finishes.
 */
package com.bririnor.njread.prefs;

import android.os.CountDownTimer;

public class TickTimer extends CountDownTimer {

    /**
     * Holds the last onTick value or whatever setRemaining was given; it starts at 0, and onFinish
     * does not reset it.
     */
    private long remaining = 0;

    public TickTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void setRemaining(long remaining) {
        this.remaining = remaining;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        setRemaining(millisUntilFinished);

    }

    @Override
    public void onFinish() {

    }
}
