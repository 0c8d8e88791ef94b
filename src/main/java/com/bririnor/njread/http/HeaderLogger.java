package com.bririnor.njread.http;

final class HeaderLogger implements f.b.a_2.b_2 {
    public static final HeaderLogger INSTANCE = new HeaderLogger();

    HeaderLogger() {
    }

    /**
     * Receives header-level log lines from the interceptor.
     */
    @Override
    public final void a(String str) {
        // Header log lines are discarded
    }
}
