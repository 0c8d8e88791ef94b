/*
 * Runs the repository's saveOrUpdateChapters on Dispatchers.IO and suspends the caller until that
 * call returns.
 */
package com.bririnor.njread.model.local

import com.bririnor.njread.bean.BookChapterBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LocalBookRepository.SaveOrUpdateChaptersSuspend(chapters: List<BookChapterBean>) {
    // Chapters are forwarded as given.
    withContext(Dispatchers.IO) {
        saveOrUpdateChapters(chapters)
    }
}
