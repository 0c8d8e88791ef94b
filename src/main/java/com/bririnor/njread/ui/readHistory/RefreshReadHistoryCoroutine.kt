/*
 * When invoked, runs LocalPageLoader.syncBookHistory with no listener, so the history sync gets no
 * start, error or finish callbacks.
 */
package com.bririnor.njread.ui.readHistory

import com.bririnor.njread.widget.reader.page.LocalPageLoader
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

internal class RefreshReadHistoryCoroutine(continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = refresh()

    suspend fun refresh() {
        LocalPageLoader.syncBookHistory(null)
    }
}
