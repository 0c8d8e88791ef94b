/*
 * Suspends while the given chapter list is saved through the shared local book repository.
 */
package com.bririnor.njread.ui.detail.book.chapter

import com.bririnor.njread.bean.BookChapterBean
import com.bririnor.njread.model.local.LocalBookRepository

suspend fun saveChapters(chapters: ArrayList<BookChapterBean>) {
	LocalBookRepository.provider.instance.saveChapters(chapters)
}
