/*
 * Upserts a reading record by hand: it queries records by bookId, inserts when none exist, and
 * otherwise updates.
 */
package com.bririnor.njread.model.local

import com.bririnor.njread.bean.BookRecordBean

internal suspend fun LocalBookRepository.SaveReadRecordInnerSuspend(bookRecordBean: BookRecordBean) {
    val RecordDao = database.getBookRecordDao()
    val rs = RecordDao.queryByBookId(bookRecordBean.bookId)
    if (rs.isEmpty()) {
        RecordDao.insert(bookRecordBean)
    } else {
        RecordDao.update(bookRecordBean)
    }
}
