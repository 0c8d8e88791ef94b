/*
 * Two overloads take permission names either one by one or grouped in arrays, and both return an
 * i_2.
 */
package com.yanzhenjie.permission.e.a;

import com.yanzhenjie.permission.e.i_2;

public interface a_2 {
    i_2 a(String... permissions);

    i_2 a(String[]... groups);
}
