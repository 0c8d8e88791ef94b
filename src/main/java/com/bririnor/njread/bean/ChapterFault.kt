/*
 * Serializable chapter fault option whose JSON key name maps to content, with a selection flag and
 * an id defaulting to 1.
 */
package com.bririnor.njread.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ChapterFault(var selectIndex: Boolean = false, @SerializedName("name") var content: String,val id:Int = 1) :
    Serializable {

    override fun toString(): String {
        return "ChapterFaultBean(selectIndex=$selectIndex, content=$content, id=$id)"
    }
}
