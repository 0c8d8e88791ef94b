/*
 * Declares chapter storage keyed by book: list a book's chapters, bulk-delete by book ids, and
 * bulk-insert chapters.
 */
package com.bririnor.njread.collbook;

import com.bririnor.njread.bean.BookChapterBean;

import java.util.List;

public interface ChapterDao {
    List<BookChapterBean> queryByBookId(long bookId);

    void deleteByBookIds(long... bookIds);

    void insert(BookChapterBean... beans);
}
