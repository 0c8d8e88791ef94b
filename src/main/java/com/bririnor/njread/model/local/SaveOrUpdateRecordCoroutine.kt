/*
 * Records reading progress. A book not found by _id is inserted whole; a stored one takes only the
 * new lastChapterId and lastRead, is marked not updated and history-unsynced, is stamped with
 * server time and is inserted again.
 */
package com.bririnor.njread.model.local

import com.bririnor.njread.bean.CollBookBean
import com.bririnor.njread.prefs.DateUtil

internal suspend fun LocalBookRepository.saveOrUpdateBookWhenSaveRecord(collBookBean: CollBookBean) {
        val collBookDao = database.getCollBookDao()
        val books = collBookDao.queryUpdatedSince(collBookBean._id)
        if (books.isEmpty()) {
            collBookDao.insert(collBookBean)
        } else {
            val localBook = books[0]
            localBook.isUpdate = false
            localBook.lastChapterId = collBookBean.lastChapterId
            localBook.lastRead = collBookBean.lastRead
            localBook.historySynced = false
            localBook.lastOpTimestamp = DateUtil.currentServerTime()
            collBookDao.insert(localBook)
        }
    }
