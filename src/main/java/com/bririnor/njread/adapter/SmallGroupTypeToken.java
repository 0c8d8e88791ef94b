/*
 * Captures the generic type List<? extends BookBean> for Gson when parsing a small group's books.
 */
package com.bririnor.njread.adapter;

import com.google.gson.reflect.TypeToken;
import com.bririnor.njread.bean.BookBean;

import java.util.List;

public final class SmallGroupTypeToken extends TypeToken<List<? extends BookBean>> {
    SmallGroupTypeToken() {}
}
