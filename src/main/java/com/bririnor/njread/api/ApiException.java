/*
 * Wraps API failures in an exception whose constructor also acts on certain error codes. Codes
 * 20001, 20004, 20007 and 20008 clear saved login state, post page event 1006 and route to the
 * login screen, while 30001 posts event 1007. The companion's fromThrowable always uses code -1,
 * so it never triggers those side effects.
 */
package com.bririnor.njread.api;

import android.text.TextUtils;

import com.bririnor.njread.RouteHandler;
import com.bririnor.njread.bean.PageEvent;
import com.bririnor.njread.prefs.AppPrefs;

import java.net.ConnectException;
import java.net.SocketException;
import java.net.UnknownHostException;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ApiException extends Exception {
    public static final Companion Companion = new Companion(null);

    public ApiException(int i, String errorMsg) {
        super(errorMsg);
        // The side effects run at construction, so creating an exception with a session code is
        // enough to log the user out; other codes only carry the message.
        switch (i) {
            case 20001:
            case 20004:
            case 20007:
            case 20008:
                AppPrefs.clearLoginState();
                PageEvent.Sender.post$default(PageEvent.sender, 1006, null, 2, null);
                RouteHandler.handleUrl("/activity/login");
                return;
            case 30001:
                PageEvent.Sender.post$default(PageEvent.sender, 1007, null, 2, null);
                return;
            default:
                return;
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final ApiException fromThrowable(Throwable t) {
            Throwable th = t;
            // Socket, connect and unknown-host failures all share the network message and are
            // checked before NullPointerException.
            if (!(th instanceof SocketException) && !(th instanceof ConnectException) && !(th instanceof UnknownHostException)) {
                if (th instanceof NullPointerException) {
                    return new ApiException(-1, "返回内容为空");
                }
                String message = "请求数据异常";
                // Falls back to the generic message when the throwable is null or its message is
                // null or empty.
                if (!TextUtils.isEmpty(th != null ? th.getMessage() : null) && th != null) {
                    String thrownMessage = th.getMessage();
                    if (thrownMessage != null) {
                        message = thrownMessage;
                    }
                }
                return new ApiException(-1, message);
            } else {
                return new ApiException(-1, "无法连接服务器,请检查网络");
            }
        }
    }
}
