package com.bririnor.njread.bean

import java.io.Serializable

/**
 * token, channelId, thirdPartyId and telphone have no defaults and must be passed.
 */
data class UserInfoBean(
        var token: String, //用户身份Id
        var name: String = "", //用户名
        var headImgUrl: String = "", //头像地址
        var channelId: Int, //来源渠道
        var thirdPartyId: String?, //第三方应用的用户Id
        var telphone: String?, //手机号
        var loginType: Int = 0//登录方式
) : Serializable
