/*
 * Reading position within a book; chapter and page default to 0.
 */
package com.bririnor.njread.bean

import java.io.Serializable

data class BookRecordBean(
    val bookId: Long,
    var chapterId: Long = 0,
    var pagePos: Int = 0
) : Serializable
