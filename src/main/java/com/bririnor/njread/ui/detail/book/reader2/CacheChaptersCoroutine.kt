/*
 * Suspends while the given chapters are saved through the shared local book repository instance.
 */
package com.bririnor.njread.ui.detail.book.reader2

import com.bririnor.njread.bean.BookChapterBean
import com.bririnor.njread.model.local.LocalBookRepository

suspend fun cacheChapters(chapters: List<BookChapterBean>) {
	LocalBookRepository.provider.instance.saveChapters(chapters)
}
