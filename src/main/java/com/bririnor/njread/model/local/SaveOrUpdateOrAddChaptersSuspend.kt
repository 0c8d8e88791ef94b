package com.bririnor.njread.model.local

import com.bririnor.njread.data.bean.BookChapterBean
import kotlinx.coroutines.J
import kotlinx.coroutines.withContext

internal suspend fun BookRepository.SaveOrUpdateOrAddChaptersSuspend(chapters: List<BookChapterBean>) {
    // Ids are filled in and chapters inserted, all inside J.b().
    withContext(J.b()) {
        SaveOrAddChaptersSuspend(chapters)
    }
}
