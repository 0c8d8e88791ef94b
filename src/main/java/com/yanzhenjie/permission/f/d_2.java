/*
 * Makes a support Fragment work as a c_2 source. a() returns the fragment's Context, the Intent
 * overloads start activities through the fragment, and a(String) reports whether a rationale
 * should be shown.
 */
package com.yanzhenjie.permission.f;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.Fragment;

public class d_2 extends c_2 {

    private Fragment a;

    public d_2(Fragment fragment) {
        this.a = fragment;
    }

    @Override
    public Context a() {
        // Fragment.getContext returns null while the fragment is not attached.
        return a.getContext();
    }

    @Override
    public void a(Intent intent) {
        a.startActivity(intent);
    }

    @Override
    public void a(Intent intent, int requestCode) {
        a.startActivityForResult(intent, requestCode);
    }

    @Override
    public boolean a(String permission) {
        // Runtime permission prompts do not exist below API 23, so f_2 never finds a name here
        // that needs a rationale.
        if (Build.VERSION.SDK_INT < 23) {
            return false;
        }
        return a.shouldShowRequestPermissionRationale(permission);
    }
}
