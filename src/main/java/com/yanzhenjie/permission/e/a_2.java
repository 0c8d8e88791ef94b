/*
 * Background check for a b_2. It lists the names that b_2's shared checker rejects, then calls b()
 * on the main thread if there are none, or a(list) if some are rejected.
 */
package com.yanzhenjie.permission.e;

import android.os.AsyncTask;

import java.util.List;

class a_2 extends AsyncTask<Void, Void, List<String>> {

    final b_2 a;

    a_2(b_2 request) {
        this.a = request;
    }

    @Override
    protected List<String> doInBackground(Void... params) {
        return b_2.b(b_2.a,
            a.b, a.c);
    }

    @Override
    protected void onPostExecute(List<String> list) {
        if (list.isEmpty()) {
            a.b();
        } else {
            a.a(list);
        }
    }
}
