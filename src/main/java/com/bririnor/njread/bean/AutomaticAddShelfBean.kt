package com.bririnor.njread.bean

import java.io.Serializable

/**
 * description:用户自动加入书架
 */
data class AutomaticAddShelfBean(
        var bookId: Long,
        var bookName: String,
        var bookCover: String,
        var time: Long
) : Serializable
