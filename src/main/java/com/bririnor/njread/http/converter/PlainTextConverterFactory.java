/*
 * Converter factory that claims only the exact type String. Response bodies become their full text
 * through BodyToStringConverter, and String request values become text/plain bodies through
 * StringRequestConverter. For any other type both methods return null, which tells Retrofit to ask
 * the next factory.
 */
package com.bririnor.njread.http.converter;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public class PlainTextConverterFactory extends Converter.Factory {
    private final MediaType mediaType = MediaType.parse("text/plain");

    /**
     * Static accessor that lets StringRequestConverter read the private media type.
     */
    public static final MediaType getMediaType(PlainTextConverterFactory factory) {
        return factory.mediaType;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(annotations, "annotations");
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        // Matching is by exact Class equality, so CharSequence or any parameterized type is not
        // matched and gets null.
        return Intrinsics.areEqual(String.class, type) ? BodyToStringConverter.INSTANCE : null;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(parameterAnnotations, "parameterAnnotations");
        Intrinsics.checkParameterIsNotNull(methodAnnotations, "methodAnnotations");
        Intrinsics.checkParameterIsNotNull(retrofit, "retrofit");
        // Each match gets a new converter bound to this factory's media type.
        return Intrinsics.areEqual(String.class, type) ? new StringRequestConverter(this) : null;
    }
}
