/*
 * RxJava map step that reduces an NJResponse to the JSON text of its result; it keeps no state, so
 * the single shared instance serves every caller.
 */
package com.bririnor.njread.api;

import com.google.gson.JsonElement;

import com.bririnor.njread.bean.NJResponse;

import io.reactivex.functions.Function;

final class ResponseToStringMapper<T, R> implements Function {
   public static final ResponseToStringMapper instance = new ResponseToStringMapper();

   // Serialises the response's result back to JSON, or "" when there is none.
   public final String apply(NJResponse it) {
      JsonElement result = it.getResult();
      String value;
      if (result != null) {
         // JsonElement.toString gives compact JSON, so a result object {"id":5} becomes the text
         // {"id":5}.
         String json = result.toString();
         value = json;
         if (json != null) {
            return value;
         }
      }

      value = "";
      return value;
   }

   @Override
   public Object apply(Object o) {
      // Raw-type bridge: an argument that is not an NJResponse throws ClassCastException here.
      return apply((NJResponse) o);
   }
}
