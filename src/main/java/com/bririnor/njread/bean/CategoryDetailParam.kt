/*
 * Serializable parameter for a book category query, carrying a display name, optional alias and a
 * type code.
 */
package com.bririnor.njread.bean

import java.io.Serializable

//功能：书籍分类 构造传参
data class CategoryDetailParam(val name: String, val alias: String?, val type: Int) : Serializable {
    /**
     * Possible values for type; the constructor does not check them.
     */
    companion object {
        const val TYPE_SUB_CATEGORY = 0
        const val TYPE_STATUS = 1
        const val TYPE_SORT = 2
        const val TYPE_RANK = 3
    }

    override fun toString(): String {
        return "CategoryDetailParamBean(name=$name, alias=$alias, type=$type)"
    }
}
