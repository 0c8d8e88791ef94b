/*
 * Passes a tap on a swatch to the adapter's shared listener after storing the bound PageBackground
 * as the view's tag.
 */
package com.bririnor.njread.adapter;

import android.view.View;

import com.bririnor.njread.widget.reader.page.PageBackground;

final class ReadSettingBgClickListener implements View.OnClickListener  {
    ReadSettingBgClickListener(ReadSettingBgAdapter adapter, PageBackground item) {
        super();
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View it) {
        // The tag has to be set before forwarding, because the shared listener receives only the
        // view and reads the chosen background from its tag. If the listener is null, the tag is
        // still set and nothing else happens.
        it.setTag(this.item);
        View.OnClickListener clickListener = ReadSettingBgAdapter.getClickListener(this.adapter);
        if (clickListener != null) {
            clickListener.onClick(it);
        }

    }


    final ReadSettingBgAdapter adapter;
    final PageBackground item;
}
