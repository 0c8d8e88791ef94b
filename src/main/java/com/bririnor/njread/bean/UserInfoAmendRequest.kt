package com.bririnor.njread.bean

import java.io.Serializable

/**
 * description:修改用户信息请求参数字段
 */
data class UserInfoAmendRequest(
        var authentication: String? = "", //用户唯一标识
        var name: String? = "", //用户名
        var gender: Int = -1, //性别
        var age: Int = -1, //年龄
        var channelId: Int = -1//来源渠道
) : Serializable
