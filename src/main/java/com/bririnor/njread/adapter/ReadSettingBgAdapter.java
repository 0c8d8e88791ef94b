/*
 * Binds the reading-page background choices as round swatches. ReadSettingBgHolder.bind fills each
 * swatch from a PageBackground. Every bind attaches a ReadSettingBgClickListener, which tags the
 * tapped view with its PageBackground and hands the view to the one OnClickListener given to the
 * constructor. That listener learns which background was chosen from the view's tag, not from a
 * position.
 */
package com.bririnor.njread.adapter;

import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.prefs.ClickUtil;
import com.bririnor.njread.ui.base.BookViewHolder;
import com.bririnor.njread.widget.CircleImageView;
import com.bririnor.njread.widget.reader.page.PageBackground;

import me.drakeet.multitype.ItemViewBinder;

public final class ReadSettingBgAdapter extends ItemViewBinder <PageBackground, ReadSettingBgAdapter.ReadSettingBgHolder> {
    public ReadSettingBgAdapter(OnClickListener onClickListener) {
        this.clickListener = onClickListener;
    }


    private final OnClickListener clickListener;

    // accessor used by the item click listener
    public static final OnClickListener getClickListener(ReadSettingBgAdapter adapter) {
        return adapter.clickListener;
    }


    @Override
    protected ReadSettingBgHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.item_read_set_bg, viewGroup, false);
        return new ReadSettingBgHolder(view);
    }

    @Override
    protected void onBindViewHolder(ReadSettingBgHolder holder, PageBackground item) {
        holder.bind(item);
        View view = holder.itemView;
        ClickUtil.setDebouncedClickListener(view, new ReadSettingBgClickListener(this, item));
    }

    public static final class ReadSettingBgHolder extends BookViewHolder {


        public ReadSettingBgHolder(View itemView) {
            super(itemView);
        }

        public final void bind(PageBackground item) {
            View itemView = this.itemView;

            View backgroundItemView = this.itemView;
            CircleImageView backgroundView = backgroundItemView.findViewById(ViewIds.read_setting_bg);
            // getBgColor is applied with setImageResource, so it is treated as a resource id
            // rather than a raw colour value.
            backgroundView.setImageResource(item.getBgColor());


            CircleImageView read_setting_bg = (CircleImageView) itemView.findViewById(ViewIds.read_setting_bg);
            // The border colour resource is resolved to a colour value with ContextCompat against
            // the row's context before it is passed to setBorderColor.
            read_setting_bg.setBorderColor(ContextCompat.getColor(itemView.getContext(), item.getBgLinerColor()));

        }
    }
}
