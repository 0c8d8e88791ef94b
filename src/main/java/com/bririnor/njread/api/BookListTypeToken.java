/*
 * Gson type token that captures List<? extends BookBean> so book lists can be deserialized at
 * runtime.
 */
package com.bririnor.njread.api;

import com.google.gson.reflect.TypeToken;
import com.bririnor.njread.bean.BookBean;

import java.util.List;

public final class BookListTypeToken extends TypeToken<List<? extends BookBean>> {
    BookListTypeToken() {
    }
}
