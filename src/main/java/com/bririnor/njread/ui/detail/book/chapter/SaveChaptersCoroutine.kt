package com.bririnor.njread.ui.detail.book.chapter

import com.bririnor.njread.data.bean.ChapterBean
import com.bririnor.njread.model.local.LocalBookRepository

/**
 * Hands the whole list to the repository in one call.
 */
suspend fun saveChapters(chapters: ArrayList<ChapterBean>) {
	LocalBookRepository.provider.instance.saveChapters(chapters)
}
