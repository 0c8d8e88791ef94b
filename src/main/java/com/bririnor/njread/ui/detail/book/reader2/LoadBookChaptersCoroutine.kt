/*
 * Converts the book into a collected-book entry stamped with the current server time and adds it
 * to the shelf. It then has ReaderPresenter load its chapter list into the callback's chapters.
 */
package com.bririnor.njread.ui.detail.book.reader2

import com.bririnor.njread.bean.BookBean
import com.bririnor.njread.model.local.LocalBookRepository
import com.bririnor.njread.prefs.DateUtil

suspend fun loadBookChapters(callback: ChapterContentCallback, bean: BookBean) {
	val collBookBean = bean.convertToCollBookBean()
	collBookBean.lastOpTimestamp = DateUtil.currentServerTime()
	LocalBookRepository.provider.instance.addToBookShelf(collBookBean)
	ReaderPresenter.loadChapterListOf(callback.task.presenter, collBookBean, callback.chapters)
}
