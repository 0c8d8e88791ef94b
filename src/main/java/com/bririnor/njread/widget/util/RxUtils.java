package com.bririnor.njread.widget.util;

import c.a.o;
import c.a.s;

/**
 * 异步调度工具类
 */
public class RxUtils {

    /**
     * 为上游指定订阅和观察所用的调度器。
     */
    public static <T> s<T> applySchedulers(o<T> upstream) {
        // Both scheduler calls are chained on upstream. Callers must use the returned stream.
        return upstream.b(c.a.h.b_2.b()).a(c.a.a.b.b_2.a());
    }
}
