/*
 * Captures a single BookBean as a runtime Type so JSON can be parsed into it.
 */
package com.bririnor.njread.api;

import com.google.gson.reflect.TypeToken;

import com.bririnor.njread.bean.BookBean;

public final class UserTypeToken extends TypeToken<BookBean> {
   UserTypeToken() {
      super();
   }
}
