package com.bririnor.njread.http.converter;

import f.M;

import i.j;

final class StringRequestConverter<F, T> implements j<String, M> {
    final PlainTextConverterFactory factory;

    StringRequestConverter(PlainTextConverterFactory factory) {
        this.factory = factory;
    }

    /**
     * Sends the string as-is with the factory's text/plain media type.
     */
    @Override
    public final M a(String value) {
        return M.a(PlainTextConverterFactory.getMediaType(factory), value);
    }
}
