/*
 * Serializable home-page link with an optional name, an image and a link.
 */
package com.bririnor.njread.bean

import java.io.Serializable

data
class HomeLinkBean(
    val name: String?,
    val image: String,
    val link: String
) : Serializable
