package com.bririnor.njread.ui.readHistory

import com.bririnor.njread.widget.reader.page.LocalPageLoader

internal class RefreshReadHistoryCoroutine {
    suspend fun refresh() {
        // A null listener means the sync runs without start, error or finish callbacks.
        LocalPageLoader.syncBookHistory(null)
    }
}
