package com.bririnor.njread.widget.reader.page

import com.bririnor.njread.model.local.LocalBookRepository

internal class SyncBookHistoryOnSuccessCoroutine(private val callback: HistorySyncCallback){
    suspend fun sync(){
        // Removes the local records of every book id that was sent in the task's history.
        LocalBookRepository.provider.instance.deleteBooks(*callback.task.history.map { it.bookId }.toLongArray())
    }
}
