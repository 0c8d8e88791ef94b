/*
 * Captures List<? extends ChapterFault> as a runtime Type so JSON can be parsed into that list.
 */
package com.bririnor.njread.api;

import com.google.gson.reflect.TypeToken;

import java.util.List;

import com.bririnor.njread.bean.ChapterFault;

public final class BannerListTypeToken extends TypeToken<List<? extends ChapterFault>> {
   BannerListTypeToken() {
      super();
   }
}
