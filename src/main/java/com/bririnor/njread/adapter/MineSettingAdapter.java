/*
 * Binds SettingItem entries to settings rows: an icon, a title, tips and a bottom divider that the
 * last entry hides. On each bind a new MineSettingItemClickListener is attached with debouncing.
 * It captures the adapter and the item, and on click forwards that item to the
 * MineSettingClickCallback passed to the constructor.
 */
package com.bririnor.njread.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.bean.SettingItem;
import com.bririnor.njread.prefs.ClickUtil;

import me.drakeet.multitype.ItemViewBinder;

/**
 * 设置选项子项
 */
public final class MineSettingAdapter extends ItemViewBinder<SettingItem, MineSettingAdapter.MineSettingViewHolder> {
    /**
     * May be null, and in that case clicks on rows are ignored.
     */
    private final MineSettingClickCallback clickListener;

    /**
     * 设置选项子项回调。
     */
    public static interface MineSettingClickCallback {
        /**
         * Receives the SettingItem bound to the clicked row, not its position.
         */
        public abstract void onItemClick(SettingItem item);
    }

    public static final class MineSettingViewHolder extends RecyclerView.ViewHolder {
        public MineSettingViewHolder(View view) {
            super(view);
        }

        /**
         * Each of the four views is optional, and any view missing from the layout is skipped.
         */
        public final void bindItem(SettingItem item) {
            View view = this.itemView;
            ImageView setting_icon = (ImageView) view.findViewById(ViewIds.icon);
            if (setting_icon != null) {
                // getIcon is passed to setImageResource, so it has to be a drawable resource id.
                setting_icon.setImageResource(item.getIcon());
            }
            view = this.itemView;
            TextView setting_desc = (TextView) view.findViewById(ViewIds.title);
            if (setting_desc != null) {
                setting_desc.setText(item.getTitle());
            }
            view = this.itemView;
            TextView setting_tip = (TextView) view.findViewById(ViewIds.tips);
            if (setting_tip != null) {
                setting_tip.setText(item.getTips());
            }
            view = this.itemView;
            View line = view.findViewById(ViewIds.mine_bottom_line);
            if (line != null) {
                // Entries not marked as the end get a visible line (0). The end entry gets 4,
                // INVISIBLE, so the line is hidden but keeps its layout space.
                line.setVisibility(!item.isEnd() ? 0 : 4);
            }
        }
    }

    public final MineSettingClickCallback getClickListener() {
        return this.clickListener;
    }

    public MineSettingAdapter(MineSettingClickCallback mineSettingClickCallback) {
        this.clickListener = mineSettingClickCallback;
    }

    @Override
    protected MineSettingViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view_mine_setting = layoutInflater.inflate(R.layout.item_mine_setting, viewGroup, false);
        return new MineSettingViewHolder(view_mine_setting);
    }

    @Override
    protected void onBindViewHolder(MineSettingViewHolder mineSettingViewHolder, SettingItem setting) {
        mineSettingViewHolder.bindItem(setting);
        View view = mineSettingViewHolder.itemView;
        // The new listener captures this bind's item, so a recycled row reports the item it
        // currently shows.
        ClickUtil.setDebouncedClickListener(view, new MineSettingItemClickListener(this, setting));
    }
}
