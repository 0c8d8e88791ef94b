/*
 * Captures List<? extends SyncReadHistoryBean> as a runtime Type so JSON can be parsed into that
 * list.
 */
package com.bririnor.njread.api;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import com.bririnor.njread.bean.SyncReadHistoryBean;

public final class LabelListTypeToken extends TypeToken<List<? extends SyncReadHistoryBean>> {
   LabelListTypeToken() {
      super();
   }
}
