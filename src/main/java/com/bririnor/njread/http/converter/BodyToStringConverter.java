package com.bririnor.njread.http.converter;

import f.P;

import i.j;

final class BodyToStringConverter<F, T> implements j<P, String> {
    public static final BodyToStringConverter INSTANCE = new BodyToStringConverter();

    /**
     * Returns the complete response body as one string.
     */
    @Override
    public final String a(P object) {
        return object.v();
    }
}
