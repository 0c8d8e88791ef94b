/*
 * Receives the results that the WeChat SDK delivers by intent and parses them through IWXAPI. It
 * forwards only auth responses, which go onto the app's page event bus as event 1009. Both a first
 * launch and a re-delivered intent go through handleIntent. An intent it cannot parse ends the
 * activity, as do every request and every response, so the activity only forwards and closes.
 */
package com.bririnor.njread.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.bririnor.njread.bean.PageEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat hands its replies to this activity; an auth reply goes out as event 1009 with the
 * SendAuth.Resp, which the login and account screens read.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        if (!wxApi.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent keeps getIntent in step with the intent being handled now.
        setIntent(intent);
        if (!wxApi.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Other response types are dropped without a post, but the activity still finishes below.
        if (resp instanceof SendAuth.Resp) {
            PageEvent.sender.post(1009, resp);
        }
        finish();
    }
}
