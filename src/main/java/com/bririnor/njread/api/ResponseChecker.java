/*
 * Passes responses whose code is 200 and otherwise throws ApiException with that code and the
 * message, or an empty string when the message is null; NJReadApi runs it in doOnSuccess.
 */
package com.bririnor.njread.api;

import com.bririnor.njread.bean.NJResponse;

import io.reactivex.functions.Consumer;

final class ResponseChecker<T> implements Consumer<NJResponse> {
    public static final ResponseChecker<Object> INSTANCE = new ResponseChecker<>();

    @Override
    public final void accept(NJResponse response) throws Exception {
        if (response.getCode() != 200) {
            String message = response.getMessage();
            throw new ApiException(response.getCode(), message == null ? "" : message);
        }
    }
}
