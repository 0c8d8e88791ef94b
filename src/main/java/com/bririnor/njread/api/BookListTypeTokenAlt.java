/*
 * Another Gson type token that captures the same List<? extends BookBean> type as
 * BookListTypeToken.
 */
package com.bririnor.njread.api;

import com.google.gson.reflect.TypeToken;
import com.bririnor.njread.bean.BookBean;

import java.util.List;

public final class BookListTypeTokenAlt extends TypeToken<List<? extends BookBean>> {
    BookListTypeTokenAlt() {
    }
}
