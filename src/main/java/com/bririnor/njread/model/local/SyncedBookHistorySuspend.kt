package com.bririnor.njread.model.local

internal suspend fun BookRepository.SyncedBookHistorySuspend(bookIds: LongArray) {
    // Calls removeFromShelf, whereas SyncedBookShelfSuspend calls deleteByIds.
    com.bririnor.njread.collbook.CollBookDao().removeFromShelf(*bookIds)
}
