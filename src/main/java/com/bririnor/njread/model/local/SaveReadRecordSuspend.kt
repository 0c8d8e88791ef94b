package com.bririnor.njread.model.local

import com.bririnor.njread.bean.BookRecordBean
import kotlinx.coroutines.J
import kotlinx.coroutines.withContext

internal suspend fun BookRepository.SaveReadRecordSuspend(bookRecordBean: BookRecordBean) {
    // The query-then-insert-or-update runs entirely within J.b().
    withContext(J.b()) {
        SaveReadRecordInnerSuspend(bookRecordBean)
    }
}
