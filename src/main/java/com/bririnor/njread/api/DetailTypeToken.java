/*
 * Captures SyncBookResponse as a runtime Type so JSON can be parsed into it.
 */
package com.bririnor.njread.api;

import com.google.gson.reflect.TypeToken;

import com.bririnor.njread.bean.SyncBookResponse;

public final class DetailTypeToken extends TypeToken<SyncBookResponse> {
   DetailTypeToken() {
      super();
   }
}
