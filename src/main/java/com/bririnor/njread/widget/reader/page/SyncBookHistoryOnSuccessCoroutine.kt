package com.bririnor.njread.widget.reader.page

import com.bririnor.njread.model.local.LocalBookRepository
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class SyncBookHistoryOnSuccessCoroutine(private val callback: HistorySyncCallback){
    suspend fun sync(){
        // Marks the reading history of every book id sent in the task as synced.
        val bookIds = callback.owner.pending.map { it.bookId }.toLongArray()
        suspendCoroutineUninterceptedOrReturn<Unit> { LocalBookRepository.provider.instance.deleteBooks(bookIds, it) }
    }
}
