// Stand-in for the JPush client SDK (cn.jpush.android.*), which no registry here serves.
// No push service is rebuilt: init and alias calls are recorded in memory (and logged); nothing
// is registered with a server and no broadcast ever arrives. The action and extra names are the
// ones the SDK documents, which jpush/MyReceiver reads.
package cn.jpush.android.api;

import android.content.Context;
import android.util.Log;

public final class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String ACTION_CONNECTION_CHANGE = "cn.jpush.android.intent.CONNECTION";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_NOTIFICATION_ID = "cn.jpush.android.NOTIFICATION_ID";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_CONNECTION_CHANGE = "cn.jpush.android.CONNECTION_CHANGE";

    private static final String TAG = "JPushInterface";

    private static boolean debugMode;
    private static boolean initialized;
    private static boolean crashHandlerOn;
    /** The alias last set (null when none or after deleteAlias); kept in memory only. */
    private static String alias;

    private JPushInterface() {
    }

    public static synchronized void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static synchronized void init(Context context) {
        initialized = true;
        if (debugMode) {
            Log.d(TAG, "init: no push service in this build");
        }
    }

    public static synchronized void initCrashHandler(Context context) {
        crashHandlerOn = true;
    }

    public static synchronized void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
        Log.i(TAG, "setAlias seq=" + sequence + " alias=" + newAlias + " (kept in memory only)");
    }

    public static synchronized void deleteAlias(Context context, int sequence) {
        alias = null;
        Log.i(TAG, "deleteAlias seq=" + sequence);
    }
}
