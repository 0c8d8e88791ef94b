/*
 * Factory that wraps each source in a new b_2.
 */
package com.yanzhenjie.permission.e;

public class c_2 implements j.a_2 {

    public c_2() {
    }

    @Override
    public i_2 a(com.yanzhenjie.permission.f.c_2 source) {
        return new b_2(source);
    }
}
