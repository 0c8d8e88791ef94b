/*
 * Replaces a book's stored chapters. Chapters lacking an _id get one built from bookId and
 * chapterId, then rows for the first chapter's bookId are deleted and the whole list inserted, so
 * all chapters passed are assumed to share one bookId.
 */
package com.bririnor.njread.model.local

import android.text.TextUtils
import com.bririnor.njread.bean.BookChapterBean

internal suspend fun LocalBookRepository.saveOrUpdateChapters(chapters: List<BookChapterBean>) {
        for (chapter in chapters) {
            if (TextUtils.isEmpty(chapter._id)) {
                // For example, bookId 12 and chapterId 3 give the _id "12_3".
                chapter._id = chapter.bookId.toString() + "_" + chapter.chapterId
            }
        }
        val bookChapterDao = database.getBookChapterDao()
        val chapterArray = chapters.toTypedArray()
        // Drop the chapters already stored for this book before inserting the new ones
        if (!chapters.isEmpty()) {
            bookChapterDao.deleteByBookIds(chapters[0].bookId)
        }
        bookChapterDao.insert(*chapterArray)
    }
