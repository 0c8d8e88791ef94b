package com.bririnor.njread.http;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

// Creates the shared RetrofitApi instance for the lazy holder
final class ApiFactory extends Lambda<RetrofitApi> implements Function0<RetrofitApi> {
    public static final ApiFactory INSTANCE = new ApiFactory();

    ApiFactory() {
        super(0);
    }

    /**
     * Each call builds a new RetrofitApi. Sharing comes only from the holder that caches this
     * result.
     */
    @Override
    public final RetrofitApi invoke() {
        return new RetrofitApi(null);
    }
}
