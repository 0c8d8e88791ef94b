/*
 * Wraps the menu callback of a ReadMorePopup: every type click is first forwarded to the popup's
 * own listener, and type 1 also opens the book detail screen for the popup's book.
 */
package com.bririnor.njread.dialog2;

import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.bean.PageEvent;
import com.bririnor.njread.adapter.ReadMoreAdapter;
import com.alibaba.android.arouter.launcher.ARouter;

public final class AddShelfResultListener implements ReadMoreAdapter.ReadMoreListener {

    final ReadMorePopup owner;

    AddShelfResultListener(ReadMorePopup owner) {
        this.owner = owner;
    }

    @Override
    public void onTypeClick(int type) {
        ReadMoreAdapter.ReadMoreListener listener = ReadMorePopup.getListener(this.owner);
        if (listener != null) {
            listener.onTypeClick(type);
        }

        if (type == 1) {
            CollBookBean bookBean = ReadMorePopup.getBook(this.owner);
            // Stays -1 when the popup holds no book, which the check below treats as nothing to
            // open; a book whose own id is -1 is skipped the same way.
            long bookId = -1;

            if (bookBean != null) {
                bookId = bookBean.get_id();
            }

            // -1 means there is no book to open
            if (bookId != -1L) {

                PageEvent.sender.post(1011, Long.valueOf(bookId));
                ARouter.getInstance().build("/activity/detail/book").withLong("bookId", bookId).navigation(owner.getActivity());
            }

        }
    }
}
