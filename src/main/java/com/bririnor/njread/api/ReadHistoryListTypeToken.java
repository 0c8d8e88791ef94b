/*
 * Captures List<? extends AutomaticAddShelfBean> as a runtime Type so JSON can be parsed into that
 * list of entries.
 */
package com.bririnor.njread.api;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import com.bririnor.njread.bean.AutomaticAddShelfBean;

public final class ReadHistoryListTypeToken extends TypeToken<List<? extends AutomaticAddShelfBean>> {
   ReadHistoryListTypeToken() {
      super();
   }
}
