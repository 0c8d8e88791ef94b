/*
 * Logger given to the header-level logging interceptor in RetrofitApi; it accepts each header line
 * and drops it.
 */
package com.bririnor.njread.http;

import okhttp3.logging.HttpLoggingInterceptor;

final class HeaderLogger implements HttpLoggingInterceptor.Logger {
    public static final HeaderLogger INSTANCE = new HeaderLogger();

    HeaderLogger() {
    }

    @Override
    public final void log(String str) {
        // Header log lines are discarded
    }
}
