/*
 * Handles the add-to-shelf click on the book detail screen. When the fragment holds a book, it
 * posts that book through the bookshelf fragment's companion, relabels the add button with the
 * fragment's in-shelf text, disables the button, and records the click through ShelfUtil. If no
 * book is loaded, the click does nothing.
 */
package com.bririnor.njread.ui.detail.book;

import android.support.v7.widget.AppCompatButton;
import android.view.View;
import android.widget.Button;

import com.bririnor.njread.ViewIds;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.prefs.ShelfUtil;
import com.bririnor.njread.ui.home.bookshelf.BookShelfFragment;

final class AddToShelfClickListener implements View.OnClickListener {

    AddToShelfClickListener(BookDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it)
    {
        CollBookBean currentBook = BookDetailFragment.getBookBean(this.fragment);
        if (currentBook != null)
        {
            BookShelfFragment.Companion companion = BookShelfFragment.Companion;
            CollBookBean book = BookDetailFragment.getBookBean(this.fragment);
            companion.postAddedBook(book);
            Button button = (AppCompatButton)this.fragment.getCachedView(ViewIds.btn_add_book_shelf);
            if (button != null)
                button.setText(BookDetailFragment.getInBookShelfText(this.fragment));

            // The button is looked up again for each step, and each lookup is null-checked, so a
            // missing view only skips that step.
            button = (AppCompatButton)this.fragment.getCachedView(ViewIds.btn_add_book_shelf);
            if (button != null)
                button.setEnabled(false);

            ShelfUtil.trackAddShelfClick(null, 1, null);
        }
    }

    final BookDetailFragment fragment;
}
