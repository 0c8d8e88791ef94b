/*
 * A permission request that only checks and never asks. The chaining setters store the granted
 * callback, the names and the denied callback. start runs a_2, which filters the names through the
 * shared checker and returns on the main thread through b() or a(list). b() gives every requested
 * name to the granted callback, and a(list) gives only the rejected names to the denied callback.
 */
package com.yanzhenjie.permission.e;

import android.util.Log;

import com.yanzhenjie.permission.a.m;
import com.yanzhenjie.permission.a.x;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class b_2 implements i_2 {

    /**
     * One checker shared by every b_2; its a(context, name) decides whether a name passes.
     */
    static final m a = new x();

    private com.yanzhenjie.permission.a_2<List<String>> d;
    private com.yanzhenjie.permission.a_2<List<String>> e;
    String[] c;
    com.yanzhenjie.permission.f.c_2 b;

    b_2(com.yanzhenjie.permission.f.c_2 source) {
        this.b = source;
    }

    /**
     * Returns, in input order, each name for which checker.a with source.a() is false. For
     * example, names {A, B} where only B passes give [A]. No names gives an empty list.
     */
    static List<String> b(m checker, com.yanzhenjie.permission.f.c_2 source, String... permissions) {
        List<String> list = new ArrayList<>(1);
        for (String permission : permissions) {
            if (!checker.a(source.a(), permission)) {
                list.add(permission);
            }
        }
        return list;
    }

    /**
     * Reached only with a non-empty list, and does nothing if no denied callback is set.
     */
    void a(List<String> list) {
        if (e != null) {
            e.a(list);
        }
    }

    // Falls back to the denied callback when the granted callback throws.
    void b() {
        if (d != null) {
            // The granted callback gets every requested name, in order.
            List<String> datas = Arrays.asList(c);
            try {
                d.a(datas);
            } catch (Exception e) {
                Log.e("AndPermission", "Please check the onGranted() method body for bugs.", e);
                if (this.e != null) {
                    this.e.a(datas);
                }
            }
        }
    }

    @Override
    public i_2 a(com.yanzhenjie.permission.a_2<List<String>> granted) {
        this.d = granted;
        return this;
    }

    @Override
    public i_2 a(String... permissions) {
        this.c = permissions;
        return this;
    }

    @Override
    public i_2 b(com.yanzhenjie.permission.a_2<List<String>> denied) {
        this.e = denied;
        return this;
    }

    @Override
    public void start() {
        // c must be set through a(String...) before this call; the check runs on a background
        // thread and the callbacks run on the main thread.
        new a_2(this).execute(new Void[0]);
    }
}
