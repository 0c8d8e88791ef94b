package com.bririnor.njread.model.local

import com.bririnor.njread.bean.BookChapterBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LocalBookRepository.SaveOrUpdateOrAddChaptersSuspend(chapters: List<BookChapterBean>) {
    // Ids are filled in and chapters inserted, all inside Dispatchers.IO.
    withContext(Dispatchers.IO) {
        SaveOrAddChaptersSuspend(chapters)
    }
}
