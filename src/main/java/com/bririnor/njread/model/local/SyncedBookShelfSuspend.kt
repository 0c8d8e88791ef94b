/*
 * Passes the given book ids to the collection-book DAO's deleteByIds in one call.
 */
package com.bririnor.njread.model.local

internal suspend fun LocalBookRepository.SyncedBookShelfSuspend(bookIds: LongArray) {
    database.getCollBookDao().deleteByIds(*bookIds)
}
