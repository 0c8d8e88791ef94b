/*
 * One chapter entry, read from the JSON keys "id" and "contentUrl", which can be turned into a
 * reader ChapterItem.
 */
package com.bririnor.njread.bean

import com.google.gson.annotations.SerializedName
import com.bririnor.njread.widget.reader.page.ChapterItem
import java.io.Serializable

data class BookChapterBean(
    var _id: String,
    @SerializedName("id") val chapterId: Long, // 章节号
    @SerializedName("contentUrl") var link: String,
    var title: String,
    var readable: Boolean = false,
    var bookId: Long
) : Serializable {
    /**
     * Both trailing numeric ChapterItem arguments start at 0.
     */
    fun convertToTxtChapter(): ChapterItem = ChapterItem(bookId, chapterId, link, title, 0L, 0L)
}
