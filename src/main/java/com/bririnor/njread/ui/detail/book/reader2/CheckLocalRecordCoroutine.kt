/*
 * Makes sure a reading record exists for the collected book before the reader view refreshes.
 */
package com.bririnor.njread.ui.detail.book.reader2

import com.bririnor.njread.NovelReaderApp
import com.bririnor.njread.bean.BookRecordBean
import com.bririnor.njread.bean.CollBookBean
import com.bririnor.njread.model.local.LocalBookRepository

class CheckLocalRecordCoroutine(val collBookBean: CollBookBean, val targetView: ReaderView) {
	suspend fun run() {
		val bookRecord = LocalBookRepository.provider.instance.getBookRecord(collBookBean._id)
		// A null lastChapterId becomes -1, so no record is created. For example, lastChapterId 12
		// with no stored record saves (id, 12, 0).
		val lastChapterId = collBookBean.lastChapterId ?: -1L
		// Create a record at the last read chapter when none is stored yet
		if (bookRecord == null && lastChapterId >= 0L) {
			LocalBookRepository.provider.instance.saveBookRecord(BookRecordBean(collBookBean._id, lastChapterId, 0))
		}
		// This step runs whether or not a record was saved, and is posted to the main executor
		// rather than run in the coroutine.
		NovelReaderApp.getStore().mainExecutor.execute(ViewRefreshRunnable(this))
	}
}
