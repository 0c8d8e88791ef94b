/*
 * Reads the unsynced books from the local book repository and passes them, in a ShowLocalListTask,
 * to the store's main executor, so the list is shown from that executor rather than from the
 * calling coroutine.
 */
package com.bririnor.njread.ui.readHistory

import com.bririnor.njread.NovelReaderApp
import com.bririnor.njread.model.local.LocalBookRepository
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class FetchLocalHistoryCoroutine(val presenter: ReadHistoryPresenterImpl, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = fetch()

    fun fetch(){
        val localBooks = LocalBookRepository.provider.instance.getUnsyncedBooks()
        NovelReaderApp.getStore().mainExecutor.execute(ShowLocalListTask(this, localBooks))
    }
}
