// Stand-in for the Umeng SDK (com.umeng.*): share platforms used by the app.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
