/*
 * Entry point for saving a reading record, delegating to SaveReadRecordInnerSuspend and suspending
 * the caller until it completes.
 */
package com.bririnor.njread.model.local

import com.bririnor.njread.bean.BookRecordBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LocalBookRepository.SaveReadRecordSuspend(bookRecordBean: BookRecordBean) {
    // The query-then-insert-or-update runs entirely within Dispatchers.IO.
    withContext(Dispatchers.IO) {
        SaveReadRecordInnerSuspend(bookRecordBean)
    }
}
