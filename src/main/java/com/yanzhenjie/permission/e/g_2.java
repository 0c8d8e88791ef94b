/*
 * Factory that wraps each source in a new f_2.
 */
package com.yanzhenjie.permission.e;

public class g_2 implements j.a_2 {

    public g_2() {}

    @Override
    public i_2 a(com.yanzhenjie.permission.f.c_2 source) {
        return new f_2(source);
    }
}
