/*
 * Turns a tap on a menu row into onTypeClick, passing the type of the item captured at bind time.
 * The listener is fetched from the adapter when the tap happens.
 */
package com.bririnor.njread.adapter;

import android.view.View;

import com.bririnor.njread.bean.ReadMoreBean;

final class ReadMoreClickListener implements View.OnClickListener {
    ReadMoreClickListener(ReadMoreAdapter adapter, ReadMoreBean item) {
        super();
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        ReadMoreAdapter.getListener(this.adapter).onTypeClick(item.getType());
    }

    final ReadMoreAdapter adapter;
    final ReadMoreBean item;
}
