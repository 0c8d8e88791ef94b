/*
 * Captures List<? extends SearchKeyword> as a runtime Type so JSON can be parsed into that list.
 */
package com.bririnor.njread.api;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import com.bririnor.njread.bean.SearchKeyword;

public final class RankListTypeToken extends TypeToken<List<? extends SearchKeyword>> {
   RankListTypeToken() {
      super();
   }
}
