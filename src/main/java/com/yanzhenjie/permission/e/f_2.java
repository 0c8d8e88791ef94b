/*
 * A permission request that checks, explains and then asks. start uses checker u to collect the
 * rejected names into h. If h is empty, a() runs the e_2 recheck straight away. Otherwise, names
 * that need a rationale go to the helper e along with this object. If none need one, execute sends
 * this object, the code 2 and h in a bridge request. The chaining setters must store the callbacks
 * and names before start.
 */
package com.yanzhenjie.permission.e;

import android.util.Log;

import com.yanzhenjie.permission.a.m;
import com.yanzhenjie.permission.a.u;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class f_2 implements i_2, com.yanzhenjie.permission.e_2, com.yanzhenjie.permission.bridge.a_2.a_3 {

    /**
     * Checker that start uses to find the rejected names.
     */
    private static final m a = new u();
    /**
     * Checker that the e_2 recheck uses, reached through a().
     */
    static final m b = new com.yanzhenjie.permission.a.j();

    private com.yanzhenjie.permission.a_2<List<String>> f;
    private com.yanzhenjie.permission.a_2<List<String>> g;
    private com.yanzhenjie.permission.d_2<List<String>> e = new d_2(this);
    String[] d;
    com.yanzhenjie.permission.f.c_2 c;
    /**
     * The rejected names; only start fills this, so execute must follow start.
     */
    private String[] h;

    f_2(com.yanzhenjie.permission.f.c_2 source) {
        this.c = source;
    }

    /**
     * Keeps each name for which source.a(name) is true. For a Fragment source that means a
     * rationale should be shown, which is always false below API 23.
     */
    private static List<String> a(com.yanzhenjie.permission.f.c_2 source, String... permissions) {
        List<String> data = new ArrayList<>(1);
        for (String permission : permissions) {
            if (source.a(permission)) {
                data.add(permission);
            }
        }
        return data;
    }

    void a(List<String> list) {
        if (g != null) {
            g.a(list);
        }
    }

    static List<String> b(m checker, com.yanzhenjie.permission.f.c_2 source, String... permissions) {
        List<String> list = new ArrayList<>(1);
        for (String permission : permissions) {
            if (!checker.a(source.a(), permission)) {
                list.add(permission);
            }
        }
        return list;
    }

    // Falls back to the denied callback when the granted callback throws.
    final void c() {
        if (f != null) {
            // The granted callback gets every requested name, not only those that were in h.
            List<String> datas = Arrays.asList(d);
            try {
                f.a(datas);
            } catch (Exception e) {
                Log.e("AndPermission", "Please check the onGranted() method body for bugs.", e);
                if (g != null) {
                    g.a(datas);
                }
            }
        }
    }

    @Override
    public i_2 a(com.yanzhenjie.permission.a_2<List<String>> granted) {
        this.f = granted;
        return this;
    }

    @Override
    public i_2 a(String... permissions) {
        this.d = permissions;
        return this;
    }

    @Override
    public void a() {
        new e_2(this).execute(new Void[0]);
    }

    @Override
    public i_2 b(com.yanzhenjie.permission.a_2<List<String>> denied) {
        this.g = denied;
        return this;
    }

    @Override
    public void execute() {
        // Builds the request from the source, the code 2, h and this, then hands it to the object
        // returned by the bridge's d_2.a().
        com.yanzhenjie.permission.bridge.a_2 r = new com.yanzhenjie.permission.bridge.a_2(c);
        r.a(2);
        r.a(h);
        r.a(this);
        com.yanzhenjie.permission.bridge.d_2.a().a(r);
    }

    @Override
    public void start() {
        // For example, with d = {A, B} and only A rejected, h becomes [A].
        List<String> deniedList = b(a, c, d);
        h = deniedList.toArray(new String[deniedList.size()]);

        if (h.length > 0) {
            // Show the rationale first when any denied permission needs one.
            List<String> rationaleList = a(c, h);
            if (rationaleList.size() > 0) {
                // start ends here and passes the helper the Context, the names that need a
                // rationale, and this object.
                e.a(c.a(), rationaleList, this);
            } else {
                execute();
            }
        } else {
            a();
        }
    }
}
