/*
 * Carries a read-history entry whose fields other than bookId may be null, and turns it into a
 * CollBookBean for local use.
 */
package com.bririnor.njread.bean

import java.io.Serializable

data class SyncReadHistoryBean(
        val bookId: Long,
        val chapterId: Long?,
        val chapterTitle: String?,
        val time: Long?,
        val bookName: String?,
        val bookCover: String?,
        var bookSummary: String?) : Serializable {

    /**
     * Null fields get defaults: a missing name or chapter title becomes an empty string, a missing
     * chapterId becomes -1 and a missing time becomes 0, while summary and cover pass through as
     * they are, null included.
     */
    fun convertCollBookBean(): CollBookBean {
        return CollBookBean(
                _id = bookId,
                title = bookName ?: "",
                summary = bookSummary,
                cover = bookCover,
                lastChapter = chapterTitle ?: "",
                lastChapterId = chapterId ?: -1,
                updated = time ?: 0L,
        )
    }
}
