/*
 * Request body listing the books to add to the shelf, each with its own createTime.
 */
package com.bririnor.njread.bean

import java.io.Serializable

data class BookShelfAddRequest(
    val shelves: List<BookShelfAddSubRequest>
) : Serializable {
    data class BookShelfAddSubRequest(
        val bookId: Long,
        var createTime: Long
    ) : Serializable
}
