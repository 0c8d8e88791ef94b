/*
 * Gathers the last-read chapter and last operation time of each local-only book and hands them, in
 * a HistorySyncTask, to the store's IO executor. Books whose last chapter id is null or -1 are
 * left out, and a logged-out user gets onSyncStart then onSyncFinished with nothing sent.
 */
package com.bririnor.njread.widget.reader.page

import com.bririnor.njread.NovelReaderApp
import com.bririnor.njread.bean.ReadHistoryBean
import com.bririnor.njread.model.local.LocalBookRepository
import com.bririnor.njread.prefs.AppPrefs

internal class SyncBookHistoryCollector(val historySyncListener: LocalPageLoader.HistorySyncListener?) {
    fun collect(){
        historySyncListener?.onSyncStart()
        if (!AppPrefs.isLoggedIn()) {
            historySyncListener?.onSyncFinished()
            return
        }
        val localBooks = LocalBookRepository.provider.instance.getLocalOnlyBooks()
        val history = localBooks.filter { it.lastChapterId != null && it.lastChapterId != -1L }
            .map { ReadHistoryBean(it._id, it.lastChapterId!!, it.lastOpTimestamp) }
        NovelReaderApp.getStore().ioExecutor.execute(HistorySyncTask(this, ArrayList(history)))
    }
}
