package com.bririnor.njread.model.local

internal suspend fun BookRepository.SyncedBookShelfSuspend(bookIds: LongArray) {
    // Calls deleteByIds, whereas SyncedBookHistorySuspend only calls removeFromShelf.
    com.bririnor.njread.collbook.CollBookDao().deleteByIds(*bookIds)
}
