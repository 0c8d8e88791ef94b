// Stand-in for the JPush client SDK (cn.jpush.android.*): the SDK's service, which the app
// subclasses (jpush/PushService). No push connection exists in this build, so it offers no binding.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {

    public JCommonService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
