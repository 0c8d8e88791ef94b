/*
 * Captures List<? extends CategoryItem> as a runtime Type so JSON can be parsed into that list.
 */
package com.bririnor.njread.api;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import com.bririnor.njread.bean.CategoryItem;

public final class ShelfTypeListTypeToken extends TypeToken<List<? extends CategoryItem>> {
   ShelfTypeListTypeToken() {
      super();
   }
}
