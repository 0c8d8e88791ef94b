package com.bririnor.njread.bean

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * description:联系我们实体
 */
data class AboutBean(
        @SerializedName("contactType")
        var type: String, //联系类型
        @SerializedName("contact")
        var key: String,//联系方式
        @SerializedName("description")
        var content: String//描述
) : Serializable
