/*
 * Wraps one page of synced book entries with paging counts; data may be null.
 */
package com.bririnor.njread.bean

import java.io.Serializable

data class SyncBookResponse(
        val pageNum: Int,
        val size: Long,
        val totalSize: Int,
        val data: List<SyncBookBean>?) : Serializable
