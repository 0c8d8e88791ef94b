/*
 * Carries app settings sent by the server: the update flag, version data, texts, legal pages and
 * share link. Gson reads the JSON key link into downloadUrl.
 */
package com.bririnor.njread.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Setting(
    val forceUpdate: Int,
    @SerializedName("versionName")
    val versionName: String,
    @SerializedName("versionCode")
    val versionCode: Int = -1,
    @SerializedName("title")
    val title: String,
    val description: String,
    @SerializedName("link")
    val downloadUrl: String = "http://app.mi.com/download/635988?id=toutiao.yiimuu.appone&ref=appstore.mobile_download&nonce=6419173875933548473%3A26013876&appClientId=YOUR_APP_CLIENT_ID&appSignature=YOUR_APP_SIGNATURE",
    val platform: String,
    val agreement: String,
    val privacy: String,
    val shareUrl: String
) : Serializable {
    /**
     * Turns "##" and literal backslash-n text into newlines, then drops any backslash left before
     * a newline. For example, "a\##b" first becomes a backslash plus a newline and ends as two
     * lines.
     */
    fun description() = description.replace("##","\n").replace("\\n","\n").replace("\\\n","\n")
}
