/*
 * Serializable book category item read by Gson, where the JSON key name fills title, and
 * convertible into a sub-category query parameter.
 */
package com.bririnor.njread.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

//功能：书籍分类子项
data class CategoryItem(val id: Long, @SerializedName("name") val title: String, val image: String) :
    Serializable {
    /**
     * The alias carries the id as text, so id 42 gives alias "42".
     */
    fun toCategoryDetailParam(): CategoryDetailParam {
        return CategoryDetailParam(this.title, this.id.toString(), CategoryDetailParam.TYPE_SUB_CATEGORY)
    }

    override fun toString(): String {
        return "CategoryItem(id=$id, title=$title, image=$image)"
    }
}
