/*
 * Inserts chapters through the chapter DAO after filling in empty ids, changing the passed objects
 * in place.
 */
package com.bririnor.njread.model.local

import android.text.TextUtils
import com.bririnor.njread.bean.BookChapterBean

internal suspend fun LocalBookRepository.SaveOrAddChaptersSuspend(chapters: List<BookChapterBean>) {
    // 没有 _id 的章节用 bookId_chapterId 补上
    for (chapter in chapters) {
        if (TextUtils.isEmpty(chapter._id)) {
            // bookId 12 and chapterId 5 give "12_5".
            chapter._id = chapter.bookId.toString() + "_" + chapter.chapterId
        }
    }
    database.getBookChapterDao().insert(*chapters.toTypedArray())
}
