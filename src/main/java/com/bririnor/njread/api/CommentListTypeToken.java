/*
 * Captures List<? extends BookBean> as a runtime Type so JSON can be parsed into that list.
 */
package com.bririnor.njread.api;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import com.bririnor.njread.bean.BookBean;

public final class CommentListTypeToken extends TypeToken<List<? extends BookBean>> {
   CommentListTypeToken() {
      super();
   }
}
