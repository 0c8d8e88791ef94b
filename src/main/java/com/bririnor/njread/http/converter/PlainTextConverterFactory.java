package com.bririnor.njread.http.converter;

import f.C;
import f.M;
import f.P;

import i.G;
import i.j;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Handles only parameters and results declared exactly as String.
 */
public class PlainTextConverterFactory extends j.a_2 {
    private final C mediaType = C.b("text/plain");

    /**
     * Static accessor so converters in this package can read the private media type.
     */
    public static final C getMediaType(PlainTextConverterFactory factory) {
        return factory.mediaType;
    }

    @Override
    public j<P, ?> a(Type type, Annotation[] annotations, G retrofit) {
        d.f.b.j.b(type, "type");
        d.f.b.j.b(annotations, "annotations");
        d.f.b.j.b(retrofit, "retrofit");
        // Returns null for any other type, including CharSequence, so the next registered factory
        // is tried.
        return d.f.b.j.a(String.class, type) ? BodyToStringConverter.INSTANCE : null;
    }

    @Override
    public j<?, M> a(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, G retrofit) {
        d.f.b.j.b(type, "type");
        d.f.b.j.b(parameterAnnotations, "parameterAnnotations");
        d.f.b.j.b(methodAnnotations, "methodAnnotations");
        d.f.b.j.b(retrofit, "retrofit");
        return d.f.b.j.a(String.class, type) ? new StringRequestConverter(this) : null;
    }
}
