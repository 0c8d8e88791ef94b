/*
 * Singleton converter that reads a whole response body into one String. PlainTextConverterFactory
 * returns it when the requested type is String.
 */
package com.bririnor.njread.http.converter;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class BodyToStringConverter<F, T> implements Converter<ResponseBody, String> {
    public static final BodyToStringConverter INSTANCE = new BodyToStringConverter();

    @Override
    public final String convert(ResponseBody object) throws IOException {
        // Reads the full body into memory, decoded with the body's charset.
        return object.string();
    }
}
