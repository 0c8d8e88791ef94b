/*
 * Holds one book as Gson reads it from JSON, taking either "id" or "bookId" and either "name" or
 * "bookName" as keys, and turns it into a CollBookBean for local use.
 */
package com.bririnor.njread.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BookBean(
        @SerializedName(value = "id", alternate = ["bookId"]) val id: Long,
        @SerializedName(value = "name", alternate = ["bookName"]) val name: String?,
        val author: String?,
        val cover: String?,
        val wordSize: Long,
        val hot: Int,
        val score: Double,
        val summary: String?,
        val crateTime: Long,
        val subCategoryName: String?,
        val categoryName: String?,
        val categoryId: Long,
        val chaptersCount: Int,
        val hasCp: Int,
        val updateTime: Long,
        val status: String?,
        val channelId: Long,
        val latestReadChapterId: Long?,
        val inBookShelf: Int?
) : Serializable {

    /**
     * Null strings become empty strings. hasCp and inBookShelf count as true only when they equal
     * 1, so 0, 2 or a null inBookShelf give false. A null latestReadChapterId becomes -1.
     */
    fun convertToCollBookBean(): CollBookBean =
            CollBookBean(id, name.orEmpty(), author.orEmpty(), categoryName.orEmpty(), summary.orEmpty(),
                    cover.orEmpty(), hasCp == 1, hot, score, updateTime, wordSize = wordSize,
                    chaptersCount = chaptersCount, status = status.orEmpty(),
                    lastChapterId = latestReadChapterId ?: -1L, isInBookShelf = inBookShelf == 1)
}
