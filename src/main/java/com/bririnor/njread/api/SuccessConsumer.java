/*
 * Handles a successful request's JSON text: it parses the string into the stored Type through
 * GsonUtil and hands the resulting object to the callback's onSuccess, so the Type chosen at
 * construction decides what the callback receives.
 */
package com.bririnor.njread.api;

import com.bririnor.njread.prefs.GsonUtil;

import java.lang.reflect.Type;

import io.reactivex.functions.Consumer;

final class SuccessConsumer<T> implements Consumer<String> {
   final Type type;

   final NJReadApi.ApiCallback callback;

   SuccessConsumer(Type type, NJReadApi.ApiCallback callback) {
      this.type = type;
      this.callback = callback;
   }

   @Override
   public final void accept(String str) {
      Object result = GsonUtil.INSTANCE.fromJson(str, this.type);
      this.callback.onSuccess(result);
   }
}
