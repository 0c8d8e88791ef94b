/*
 * Binds a single add-book tile whose row carries no data, since bind ignores its String item. Each
 * bind attaches a BookStoreAddClickListener, which reads the adapter's enabled flag only when the
 * tile is tapped. The flag starts from the constructor argument and can be changed later with
 * setEnabled.
 */
package com.bririnor.njread.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririnor.njread.R;
import com.bririnor.njread.prefs.ClickUtil;

import me.drakeet.multitype.ItemViewBinder;

public final class BookStoreAddAdapter extends ItemViewBinder <String, BookStoreAddAdapter.BookStoreAddHolder> {
    public BookStoreAddAdapter(boolean isLogin) {
        this.isEnabled=isLogin;
    }

    @Override
    protected BookStoreAddHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.item_book_store_add, viewGroup, false);
        return new BookStoreAddHolder(view);
    }

    @Override
    protected void onBindViewHolder(BookStoreAddHolder holder, String item) {
        holder.bind(item);
        View itemView = holder.itemView;
        ClickUtil.setDebouncedClickListener(itemView, new BookStoreAddClickListener(this));
    }
  /**
   * Checked at click time, not at bind time, so a setEnabled call also changes how tiles already
   * on screen behave.
   */
  private     boolean isEnabled;
    public final void setEnabled(boolean enabled) {
        this.isEnabled = enabled;
    }

    public final boolean isEnabled() {
        return this.isEnabled;
    }

    public static final class BookStoreAddHolder extends RecyclerView.ViewHolder {


        public BookStoreAddHolder(View itemView) {
            super(itemView);
        }

        public final void bind(String item) {
        }
    }
}
