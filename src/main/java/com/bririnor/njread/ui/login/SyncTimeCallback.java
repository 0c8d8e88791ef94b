/*
 * Records the offset between the local clock and the server time as local minus server, ignoring
 * failures.
 */
package com.bririnor.njread.ui.login;

import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.prefs.AppPrefs;

public final class SyncTimeCallback implements NJReadApi.ApiCallback<Long> {
    @Override
    public void onSubscribe(ApiException throwable) {
    }

    @Override
    public void onSuccess(Long serverTime) {
        // Null or non-positive times are skipped; local 1500 and server 1000 store 500.
        if (serverTime != null && serverTime > 0L) {
            AppPrefs.setTimeDifference(System.currentTimeMillis() - serverTime);
        }
    }

    SyncTimeCallback() {
    }
}
