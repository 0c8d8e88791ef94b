package com.bririnor.njread.bean

import java.io.Serializable

//    阅读历史单个数据
data class ReadHistoryBean(
    val bookId: Long, val chapterId: Long, val time: Long
) : Serializable
