/*
 * Logger for the body-level logging interceptor in RetrofitApi; each line it receives is dropped.
 */
package com.bririnor.njread.http;

import okhttp3.logging.HttpLoggingInterceptor;

final class BodyLogger implements HttpLoggingInterceptor.Logger {
    public static final BodyLogger INSTANCE = new BodyLogger();

    BodyLogger() {
    }

    @Override
    public final void log(String str) {
        // Body log lines are discarded
    }
}
