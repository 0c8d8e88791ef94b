package com.bririnor.njread.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

    /**
     *  上传阅读历史记录
     */
    data class ReadHistoryRequestBean(
        @SerializedName("readHistoryList")
        val params: List<ReadHistoryBean>
    ) : Serializable
