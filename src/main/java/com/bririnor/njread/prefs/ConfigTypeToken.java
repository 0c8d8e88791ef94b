/*
 * Gson TypeToken subclass that captures UserInfoBean as a generic Type for deserialization.
 */
package com.bririnor.njread.prefs;

import com.google.gson.reflect.TypeToken;
import com.bririnor.njread.bean.UserInfoBean;

public final class ConfigTypeToken extends TypeToken<UserInfoBean> {

    ConfigTypeToken() {
    }
}
