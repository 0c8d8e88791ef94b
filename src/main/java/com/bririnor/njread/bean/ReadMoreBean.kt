/*
 * Describes one menu entry: an icon resource id, a title, two display flags and a type taken from
 * the constants below.
 */
package com.bririnor.njread.bean

import java.io.Serializable

data class ReadMoreBean(
    val icon: Int,
    val title: String,
    var isShowLine: Boolean = true,
    var isNight: Boolean = false,
    val type: Int
) : Serializable {
    companion object {
        const val TYPE_SHARE = 0    // 分享功能类型
        const val TYPE_BRIEF = 1    // 简洁功能类型
    }
}
