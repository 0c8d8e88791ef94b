/*
 * Subclass of JPush's JPushMessageReceiver that overrides nothing, so the library's own callbacks
 * apply.
 */
package com.bririnor.njread.jpush;

import cn.jpush.android.service.JPushMessageReceiver;

public final class MyJPushMessageReceiver extends JPushMessageReceiver {
}
