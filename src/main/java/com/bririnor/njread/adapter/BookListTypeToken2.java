/*
 * A Gson type token for List<? extends BookBean>, used by RollingGroupBinder to parse a group's
 * book JSON into a list.
 */
package com.bririnor.njread.adapter;

import com.google.gson.reflect.TypeToken;
import com.bririnor.njread.bean.BookBean;

import java.util.List;

public final class BookListTypeToken2 extends TypeToken<List<? extends BookBean>> {
    BookListTypeToken2() {}
}
