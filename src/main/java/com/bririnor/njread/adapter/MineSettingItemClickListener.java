/*
 * Click handler for one settings row. It keeps the adapter and the item bound when it was created,
 * and on click passes that item to the adapter's callback.
 */
package com.bririnor.njread.adapter;

import android.view.View;

import com.bririnor.njread.bean.SettingItem;

final class MineSettingItemClickListener implements View.OnClickListener {
    final MineSettingAdapter adapter;
    final SettingItem item;

    MineSettingItemClickListener(MineSettingAdapter mineSettingAdapter, SettingItem settingItem) {
        adapter = mineSettingAdapter;
        item = settingItem;
    }

    @Override
    public final void onClick(View it) {
        // The callback is read from the adapter at click time. When it is null the click does
        // nothing.
        MineSettingAdapter.MineSettingClickCallback callback = adapter.getClickListener();
        if (callback != null) {
            callback.onItemClick(item);
        }
    }
}
