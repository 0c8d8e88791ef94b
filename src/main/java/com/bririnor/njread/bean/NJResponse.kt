/*
 * Wraps a server reply: a numeric code, an optional message and status, and a raw JSON result.
 */
package com.bririnor.njread.bean

import com.google.gson.JsonElement
import java.io.Serializable

data class NJResponse(
    val code: Int,
    val message: String?,
    val result: JsonElement?,
    val status: String?
): Serializable {

}
