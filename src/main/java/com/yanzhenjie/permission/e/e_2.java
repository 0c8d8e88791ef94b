/*
 * Background recheck for an f_2. It lists the names that checker j rejects, then calls c() on the
 * main thread if there are none, or a(list) if some are rejected.
 */
package com.yanzhenjie.permission.e;

import android.os.AsyncTask;

import java.util.List;

class e_2 extends AsyncTask<Void, Void, List<String>> {

    final f_2 a;

    e_2(f_2 request) {
        super();
        this.a = request;
    }

    @Override
    protected List<String> doInBackground(Void... params) {
        return f_2.b(f_2.b,
            a.c, a.d);
    }

    @Override
    protected void onPostExecute(List<String> list) {
        if (list.isEmpty()) {
            a.c();
        } else {
            a.a(list);
        }
    }
}
