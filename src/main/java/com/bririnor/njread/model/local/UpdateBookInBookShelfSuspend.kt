/*
 * Adds a book to the shelf and marks it unsynced: each write sets isInBookShelf, stamps
 * lastOpTimestamp with DateUtil.currentServerTime() and clears bookShelfSynced, while a null book
 * does nothing.
 */
package com.bririnor.njread.model.local

import com.bririnor.njread.bean.CollBookBean
import com.bririnor.njread.prefs.DateUtil

internal suspend fun LocalBookRepository.UpdateBookInBookShelfSuspend(collBookBean: CollBookBean?) {
    if (collBookBean == null) {
        return
    }
    val collBookDao = database.getCollBookDao()
    val result = collBookDao.queryUpdatedSince(collBookBean._id)
    if (result.isNotEmpty()) {
        // 已经存在：只有不在书架上时才加入书架
        val oldBook = result[0]
        if (!oldBook.isInBookShelf) {
            oldBook.isInBookShelf = true
            oldBook.lastOpTimestamp = DateUtil.currentServerTime()
            oldBook.bookShelfSynced = false
            collBookDao.insert(oldBook)
        }
    } else {
        collBookBean.isInBookShelf = true
        collBookBean.lastOpTimestamp = DateUtil.currentServerTime()
        collBookBean.bookShelfSynced = false
        collBookDao.insert(collBookBean)
    }
}
