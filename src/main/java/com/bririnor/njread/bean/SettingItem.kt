/*
 * Describes one row of a settings list: a title, an icon id, a type code from the constants below,
 * optional tips text and an isEnd flag.
 */
package com.bririnor.njread.bean

import java.io.Serializable

data class SettingItem(
        val title: String,
        val icon: Int,
        val type: Int,
        var tips: String? = "",
        var isEnd: Boolean = false
) : Serializable {

    companion object {
        /**
         * Type codes run from 0 to 6 with no gaps.
         */
        const val TYPE_READ_OPTIONS = 0
        const val TYPE_READ_HISTORY = 1
        const val TYPE_FEEDBACK = 2
        const val TYPE_FAQ = 3
        const val TYPE_CHECK_UPDATE = 4
        const val TYPE_ABOUT = 5
        const val TYPE_MANAG = 6
    }
}
