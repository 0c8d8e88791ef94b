/*
 * Captures List<? extends AboutBean> as a runtime Type so JSON can be parsed into that list.
 */
package com.bririnor.njread.api;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import com.bririnor.njread.bean.AboutBean;

public final class BookListTypeToken2 extends TypeToken<List<? extends AboutBean>> {
   BookListTypeToken2() {
      super();
   }
}
