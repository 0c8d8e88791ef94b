/*
 * Declares one GET call that takes its whole URL per request and emits the body as a String.
 */
package com.bririnor.njread.http;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Url;

public interface ApiService {
    @GET
    Single<String> fetch(@Url String url);
}
