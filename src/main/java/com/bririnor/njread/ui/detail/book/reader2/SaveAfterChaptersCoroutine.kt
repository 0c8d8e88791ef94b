package com.bririnor.njread.ui.detail.book.reader2

import com.bririnor.njread.data.bean.ChapterBean
import com.bririnor.njread.model.local.LocalBookRepository

/**
 * Calls replaceChapters, not the saveChapters used by the other chapter savers.
 */
private suspend fun saveAfterChapters(chapters: List<ChapterBean>) {
	LocalBookRepository.provider.instance.replaceChapters(chapters)
}
