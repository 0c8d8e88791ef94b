/*
 * Subclass of JPush's JCommonService with an empty body, so its behavior comes from the library
 * class.
 */
package com.bririnor.njread.jpush;

import cn.jpush.android.service.JCommonService;

public final class PushService extends JCommonService {
}
