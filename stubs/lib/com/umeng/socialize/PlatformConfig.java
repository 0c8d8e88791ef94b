// Stand-in for the Umeng SDK (com.umeng.*): share platform keys. Nothing is registered in this
// build, since sharing always reports that WeChat is not installed (see ShareAction).
package com.umeng.socialize;

public final class PlatformConfig {

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }
}
