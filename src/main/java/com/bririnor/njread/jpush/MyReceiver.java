/*
 * Broadcast receiver for JPush intents that dispatches on the intent action. Custom messages, and
 * opened notifications whose extra JSON carries a "link", are handed to RouteHandler.handleUrl.
 * Registration, received-notification, rich-push and connection events are only logged. A null
 * intent or missing extras end the call early. Exceptions thrown while handling, such as malformed
 * extra JSON, are caught so they do not escape onReceive.
 */
package com.bririnor.njread.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.bririnor.njread.RouteHandler;
import com.orhanobut.logger.Logger;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class MyReceiver extends BroadcastReceiver {
    /**
     * The raw custom message text is routed as a URL; a null or empty message is ignored.
     */
    private final void handleCustomMessage(Bundle bundle) {
        String customMessage = bundle.getString("cn.jpush.android.MESSAGE");
        if (!TextUtils.isEmpty(customMessage)) {
            RouteHandler.handleUrl(customMessage);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }
            Logger.d("[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + extras);
            // Intrinsics.areEqual is a null-tolerant equals, so an intent with no action matches
            // no branch and reaches the unhandled log at the end.
            if (Intrinsics.areEqual("cn.jpush.android.intent.REGISTRATION", intent.getAction())) {
                String id = extras.getString("cn.jpush.android.REGISTRATION_ID");
                if (id != null) {
                    Logger.d("[MyReceiver] 接收Registration Id : " + id);
                }
            } else if (Intrinsics.areEqual("cn.jpush.android.intent.MESSAGE_RECEIVED", intent.getAction())) {
                Logger.d("[MyReceiver] 接收到推送下来的自定义消息: " + extras.getString("cn.jpush.android.MESSAGE"));
                handleCustomMessage(extras);
            } else if (Intrinsics.areEqual("cn.jpush.android.intent.NOTIFICATION_RECEIVED", intent.getAction())) {
                Logger.d("[MyReceiver] 接收到推送下来的通知");
                // Bundle.getInt yields 0 when the notification ID extra is absent.
                int notifactionId = extras.getInt("cn.jpush.android.NOTIFICATION_ID");
                String info = "[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId + " \n " + extras.getString("cn.jpush.android.EXTRA");
                Logger.d(info);
            } else if (Intrinsics.areEqual("cn.jpush.android.intent.NOTIFICATION_OPENED", intent.getAction())) {
                Logger.d("[MyReceiver] 用户点击打开了通知");
                String extra = extras.getString("cn.jpush.android.EXTRA");
                if (!TextUtils.isEmpty(extra)) {
                    // Malformed text makes the JSONObject constructor throw JSONException, which
                    // the outer catch absorbs, so nothing is routed. Only a non-empty "link" value
                    // is routed.
                    JSONObject jsonObject = new JSONObject(extra);
                    if (jsonObject.has("link")) {
                        String url = jsonObject.getString("link");
                        if (!TextUtils.isEmpty(url)) {
                            RouteHandler.handleUrl(url);
                        }
                    }
                }
            } else if (Intrinsics.areEqual("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK", intent.getAction())) {
                String extra = extras.getString("cn.jpush.android.EXTRA");
                if (extra != null) {
                    Logger.d("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + extra);
                }
            } else if (Intrinsics.areEqual("cn.jpush.android.intent.CONNECTION", intent.getAction())) {
                // Defaults to false when the connection extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.w("[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.d("[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception ignored) {
        }
    }
}
