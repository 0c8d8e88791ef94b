/*
 * Runs after storage permission is granted from the read click. If the fragment has both a
 * presenter and a book, it sets the read button's text, posts page event 1010 with the book's id,
 * and opens /activity/reader with that id as bookId, using the context captured at the click.
 */
package com.bririnor.njread.ui.detail.book;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.widget.Button;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.yanzhenjie.permission.Action;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.bean.PageEvent;

import java.util.List;

final class ReadPermissionGrantedListener<T> implements Action<List<String>> {

    ReadPermissionGrantedListener(StoragePermissionClickListener clickListener, Context context) {
        this.clickListener = clickListener;
        this.context = context;
    }

    @Override
    public final void onAction(List<String> it)
    {
        BookDetailPresenter presenter = BookDetailFragment.getPresenter(this.clickListener.fragment);
        // The presenter is only checked here, not called, so a fragment without one ignores the
        // grant.
        if (presenter != null)
        {
            CollBookBean currentBook = BookDetailFragment.getBookBean(this.clickListener.fragment);
            if (currentBook != null)
            {
                Button button = (AppCompatButton)this.clickListener.fragment.getCachedView(ViewIds.btn_read_book);
                if (button != null)
                    button.setText("继续阅读");

                PageEvent.Sender sender = PageEvent.sender;
                CollBookBean book = BookDetailFragment.getBookBean(this.clickListener.fragment);
                long bookId = book.get_id();
                // The event goes out before navigation starts, carrying the same id the reader
                // route receives.
                sender.post(1010, Long.valueOf(bookId));
                Postcard postcard = ARouter.getInstance().build("/activity/reader");
                book = BookDetailFragment.getBookBean(this.clickListener.fragment);
                bookId = book.get_id();
                postcard.withLong("bookId", bookId).navigation(this.context);
            }
        }
    }

    /**
     * Taken from the clicked view, because this action runs later, when the permission result
     * arrives.
     */
    final Context context;
    final StoragePermissionClickListener clickListener;
}
