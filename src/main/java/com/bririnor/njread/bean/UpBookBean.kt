/*
 * Serializable data holders: BookUpdateBean wraps a mutable list of BookUpdateInfo entries, each a
 * book id with two times defaulting to 0L; GainUpdateInfo pairs a book id with two integer flags.
 */
package com.bririnor.njread.bean

import java.io.Serializable

/**
* 描述:   小说信息上传实体类
*/
data class BookUpdateBean(
        val bookUpdateItems: MutableList<BookUpdateInfo>
) : Serializable {
    data class BookUpdateInfo(
            val bookId: Long, //小说id
            val bookUpdateTime: Long = 0L, //小说的updateTime
            var latestReadTime: Long = 0L //最新一次阅读时间
    ) : Serializable

    data class GainUpdateInfo(
            val bookId: Long, //小说id
            val showUpdate: Int = 0,//是否显示
            var bookUpdate: Int = 0//是否更新
    ) : Serializable
}
