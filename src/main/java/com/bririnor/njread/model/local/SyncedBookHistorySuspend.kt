/*
 * Passes the given book ids to the collection-book DAO's removeFromShelf in one call.
 */
package com.bririnor.njread.model.local

internal suspend fun LocalBookRepository.SyncedBookHistorySuspend(bookIds: LongArray) {
    database.getCollBookDao().removeFromShelf(*bookIds)
}
