// Stand-in for the JPush client SDK (cn.jpush.android.*): the SDK's callback receiver, which the
// app subclasses (jpush/MyJPushMessageReceiver) without overriding any callback. No push service
// sends it anything in this build, so a received broadcast is ignored.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JPushMessageReceiver extends BroadcastReceiver {

    public JPushMessageReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
