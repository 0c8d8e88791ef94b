/*
 * Gson model of one home-page group: type, name, view type, raw JSON data and optional more and
 * roll links.
 */
package com.bririnor.njread.bean

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data
class HomeGroupBean(
    val type: String,
    val name: String?,
    val viewType: String,
    var data: JsonElement?,
    @SerializedName("moreLink", alternate = ["morelink"])
    val moreLink: String?,
    @SerializedName("rollLink", alternate = ["rolllink"])
    val rollLink: String?
) : Serializable
