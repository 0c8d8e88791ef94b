/*
 * Declares reading-record storage: list the records for a book id, and bulk-insert or bulk-update
 * records.
 */
package com.bririnor.njread.collbook;

import com.bririnor.njread.bean.BookRecordBean;

import java.util.List;

public interface RecordDao {
    List<BookRecordBean> queryByBookId(long bookId);

    void insert(BookRecordBean... beans);

    void update(BookRecordBean... beans);
}
