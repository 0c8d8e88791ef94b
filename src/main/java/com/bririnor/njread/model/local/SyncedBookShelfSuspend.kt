package com.bririnor.njread.model.local

internal suspend fun LocalBookRepository.SyncedBookShelfSuspend(bookIds: LongArray) {
    // Calls markBookShelfSynced, whereas SyncedBookHistorySuspend calls markHistorySynced.
    database.getCollBookDao().markBookShelfSynced(*bookIds)
}
