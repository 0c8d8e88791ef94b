/*
 * Serializable page of chapter results holding paging counts and the BookChapterBean list for that
 * page.
 */
package com.bririnor.njread.bean

import java.io.Serializable

//功能：章节分页数据
data class ChapterResponse(val pageNum:Int,val size:Int,val totalSize:Int,val totalPage:Int,val data:List<BookChapterBean>) :Serializable {
    override fun toString(): String {
        return "ChapterResponse(pageNum=$pageNum, size=$size, " +
                "totalSize=$totalSize, totalPage=$totalPage, data=$data)"
    }
}
