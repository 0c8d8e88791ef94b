/*
 * Renders a plain String as a single-text row inflated from item_end_everyone. The binder forwards
 * each item to its holder, which writes the string into the title view.
 */
package com.bririnor.njread.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;

import me.drakeet.multitype.ItemViewBinder;

public final class EndEveryoneBinder extends ItemViewBinder<String, EndEveryoneBinder.EndEveryoneHolder> {

    @Override
    protected EndEveryoneHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the RecyclerView adds the row to the parent rather than the
        // inflater.
        View view = inflater.inflate(R.layout.item_end_everyone, parent, false);
        return new EndEveryoneHolder(view);
    }

    @Override
    protected void onBindViewHolder(EndEveryoneHolder holder, String item) {
        holder.bind(item);
    }

    public static final class EndEveryoneHolder extends RecyclerView.ViewHolder {
        public EndEveryoneHolder(View itemView) {
            super(itemView);
        }

        public final void bind(String item) {
            TextView titleView = (TextView) this.itemView.findViewById(ViewIds.end_everyone_title);
            // A layout without the title id leaves the row unchanged instead of failing.
            if (titleView != null) {
                titleView.setText(item);
            }

        }
    }
}
