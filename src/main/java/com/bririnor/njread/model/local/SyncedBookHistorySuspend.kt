package com.bririnor.njread.model.local

internal suspend fun LocalBookRepository.SyncedBookHistorySuspend(bookIds: LongArray) {
    // Calls markHistorySynced, whereas SyncedBookShelfSuspend calls markBookShelfSynced.
    database.getCollBookDao().markHistorySynced(*bookIds)
}
