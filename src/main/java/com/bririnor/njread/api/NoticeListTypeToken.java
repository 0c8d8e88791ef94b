/*
 * Captures List<? extends HomeGroupBean> as a runtime Type so JSON can be parsed into that list.
 */
package com.bririnor.njread.api;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import com.bririnor.njread.bean.HomeGroupBean;

public final class NoticeListTypeToken extends TypeToken<List<? extends HomeGroupBean>> {
   NoticeListTypeToken() {
      super();
   }
}
