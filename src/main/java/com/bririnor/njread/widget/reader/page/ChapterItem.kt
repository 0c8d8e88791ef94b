package com.bririnor.njread.widget.reader.page

import java.io.Serializable

/**
 * One chapter as the page loader sees it; start and end are offsets into the chapter text.
 */
data class ChapterItem(
        val bookId: Long,
        val chapterId: Long,
        val link: String,
        val title: String,
        val start: Long = 0L,
        val end: Long = 0L
) : Serializable
