/*
 * Turns a String into a request body, using the text/plain media type of the
 * PlainTextConverterFactory that created it.
 */
package com.bririnor.njread.http.converter;

import okhttp3.RequestBody;

import retrofit2.Converter;

final class StringRequestConverter<F, T> implements Converter<String, RequestBody> {
    final PlainTextConverterFactory factory;

    StringRequestConverter(PlainTextConverterFactory factory) {
        this.factory = factory;
    }

    @Override
    public final RequestBody convert(String value) {
        // The media type carries no charset, so OkHttp encodes the text as UTF-8 and adds that
        // charset to the content type.
        return RequestBody.create(PlainTextConverterFactory.getMediaType(factory), value);
    }
}
