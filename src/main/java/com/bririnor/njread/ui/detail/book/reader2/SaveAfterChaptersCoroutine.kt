/*
 * Passes the given chapters to the local repository's replaceChapters call and suspends until that
 * call returns.
 */
package com.bririnor.njread.ui.detail.book.reader2

import com.bririnor.njread.bean.BookChapterBean
import com.bririnor.njread.model.local.LocalBookRepository

suspend fun saveAfterChapters(chapters: List<BookChapterBean>) {
	LocalBookRepository.provider.instance.replaceChapters(chapters)
}
