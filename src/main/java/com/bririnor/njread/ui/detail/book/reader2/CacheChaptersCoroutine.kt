package com.bririnor.njread.ui.detail.book.reader2

import com.bririnor.njread.data.bean.ChapterBean
import com.bririnor.njread.model.local.LocalBookRepository

/**
 * Stores the list through saveChapters and accepts any List, not only an ArrayList.
 */
private suspend fun cacheChapters(chapters: List<ChapterBean>) {
	LocalBookRepository.provider.instance.saveChapters(chapters)
}
