/*
 * Gson type token capturing List<? extends HomeLinkBean> for parsing JSON arrays of links.
 */
package com.bririnor.njread.adapter;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import com.bririnor.njread.bean.HomeLinkBean;

public final class BannerItemListTypeToken extends TypeToken<List<? extends HomeLinkBean>> {
    BannerItemListTypeToken() {
    }
}
