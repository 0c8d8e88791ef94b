/*
 * Turns an RxJava error into an ApiException and reports it through the callback's onSubscribe
 * method; an ApiException passes through unchanged, and any other Throwable is wrapped by
 * ApiException.Companion.fromThrowable.
 */
package com.bririnor.njread.api;

import io.reactivex.functions.Consumer;

final class ErrorConsumer<T> implements Consumer<Throwable> {
   final NJReadApi.ApiCallback callback;

   ErrorConsumer(NJReadApi.ApiCallback callback) {
      this.callback = callback;
   }

   @Override
   public final void accept(Throwable it) {
      ApiException apiException = it instanceof ApiException ? (ApiException)it : ApiException.Companion.fromThrowable(it);
      this.callback.onSubscribe(apiException);
   }
}
