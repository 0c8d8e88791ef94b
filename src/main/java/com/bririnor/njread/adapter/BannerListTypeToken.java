/*
 * Gson type token for List<? extends HomeLinkBean>; GroupBannerBinder uses it to parse banner
 * data.
 */
package com.bririnor.njread.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import com.bririnor.njread.bean.HomeLinkBean;

public final class BannerListTypeToken extends TypeToken<List<? extends HomeLinkBean>> {
    BannerListTypeToken() {
    }
}
