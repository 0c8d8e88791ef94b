/*
 * Captures String as a runtime Type so a JSON value can be parsed as text.
 */
package com.bririnor.njread.api;

import com.google.gson.reflect.TypeToken;

public final class StringTypeToken2 extends TypeToken<String> {
   StringTypeToken2() {
      super();
   }
}
