/*
 * Holds one synced book position: book id, chapter id and a timestamp read from the JSON field
 * createTime.
 */
package com.bririnor.njread.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SyncBookBean(
        val bookId: Long,
        val chapterId: Long,
        @SerializedName("createTime") val time: Long) :
        Serializable
