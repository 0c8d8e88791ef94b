/*
 * Base row holder whose bindBookClick attaches a debounced listener to the whole row, opening the
 * given book's detail page with the supplied lastReadId.
 */
package com.bririnor.njread.ui.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.prefs.ClickUtil;

public class BookViewHolder extends RecyclerView.ViewHolder {

    public BookViewHolder(View itemView) {
        super(itemView);
    }

    public final void bindBookClick(CollBookBean book, long lastReadId){
        View view = this.itemView;
        ClickUtil.setDebouncedClickListener(view, new BookClickListener(book, lastReadId));
    }
}
