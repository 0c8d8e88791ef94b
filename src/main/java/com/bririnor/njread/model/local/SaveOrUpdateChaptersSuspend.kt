package com.bririnor.njread.model.local

import com.bririnor.njread.data.bean.BookChapterBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BookRepository.SaveOrUpdateChaptersSuspend(chapters: List<BookChapterBean>?) {
    // Chapters are forwarded as given; a null list is not filtered here.
    withContext(Dispatchers.IO) {
        SaveChaptersCoroutine(chapters)
    }
}
