package com.bririnor.njread.ui.home.bookshelf;

import java.util.List;

/**
 * 打开阅读
 */
final class BookOpenCallback<T> implements com.yanzhenjie.permission.a_2<List<String>> {

    final long bookId;

    BookOpenCallback(long bookId) {
        this.bookId = bookId;
    }

    @Override
    public final void a(List<String> it) {
        // Passes this book's id under the key "bookId" with the "/activity/reader" path.
        b.a.a.a.d.a_2.b().a("/activity/reader").withLong("bookId", this.bookId).navigation();
    }

}
