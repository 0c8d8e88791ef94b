package com.bririnor.njread.http;

final class BodyLogger implements f.b.a_2.b_2 {
    public static final BodyLogger INSTANCE = new BodyLogger();

    BodyLogger() {
    }

    /**
     * Receives body-level log lines from the interceptor.
     */
    @Override
    public final void a(String str) {
        // Body log lines are discarded
    }
}
