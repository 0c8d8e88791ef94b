package com.bririnor.njread.http;

import d.f.b.k;

// Creates the shared RetrofitApi instance for the lazy holder
final class ApiFactory extends k<RetrofitApi> implements d.f.a.a_2<RetrofitApi> {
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
