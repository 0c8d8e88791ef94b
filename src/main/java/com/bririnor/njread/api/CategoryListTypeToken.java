/*
 * Captures List<? extends BookChapterBean> as a runtime Type so JSON can be parsed into that list.
 */
package com.bririnor.njread.api;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import com.bririnor.njread.bean.BookChapterBean;

public final class CategoryListTypeToken extends TypeToken<List<? extends BookChapterBean>> {
   CategoryListTypeToken() {
      super();
   }
}
