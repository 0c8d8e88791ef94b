/*
 * Request body naming, by id, the books to remove from the shelf.
 */
package com.bririnor.njread.bean

import java.io.Serializable

data class BookShelfDelRequest(
    val bookIds: List<Long>
) : Serializable
