/*
 * Renders a logout row from a String label and shows it only while the user is logged in. The exit
 * listener given at construction is not attached directly. Instead, each bind installs a debounced
 * MineExitClickListener, which reads that listener back through getExitListener when the row is
 * clicked.
 */
package com.bririnor.njread.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.prefs.AppPrefs;
import com.bririnor.njread.prefs.ClickUtil;

import me.drakeet.multitype.ItemViewBinder;

public final class MineExitAdapter extends ItemViewBinder<String, MineExitAdapter.MineExitViewHolder> {
    /**
     * Optional outer listener, called on logout before the login state is cleared.
     */
    private final View.OnClickListener exitListener;

    public static final class MineExitViewHolder extends RecyclerView.ViewHolder {
        public MineExitViewHolder(View view) {
            super(view);
        }

        public final void bindText(String item) {
            // A null or empty label leaves the text view as it was, so a recycled row keeps the
            // text from its previous bind.
            if (!TextUtils.isEmpty(item)) {
                View view = this.itemView;
                TextView mine_exit = (TextView) view.findViewById(ViewIds.mine_exit);
                if (mine_exit != null) {
                    mine_exit.setText(item);
                }
            }
        }
    }

    /**
     * Read at click time by MineExitClickListener.
     */
    public final View.OnClickListener getExitListener() {
        return this.exitListener;
    }

    public MineExitAdapter(View.OnClickListener onClickListener) {
        this.exitListener = onClickListener;
    }

    @Override
    protected MineExitViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view_mine_exit = layoutInflater.inflate(R.layout.item_mine_exit, viewGroup, false);
        return new MineExitViewHolder(view_mine_exit);
    }

    @Override
    protected void onBindViewHolder(MineExitViewHolder mineExitViewHolder, String string) {
        mineExitViewHolder.bindText(string);
        View view = mineExitViewHolder.itemView;
        // only visible while logged in
        view.setVisibility(AppPrefs.isLoggedIn() ? 0 : 8);
        view = mineExitViewHolder.itemView;
        // A new listener is set on each bind and replaces the one from the row's previous use.
        // ClickUtil supplies the debouncing.
        ClickUtil.setDebouncedClickListener(view, new MineExitClickListener(this));
    }
}
