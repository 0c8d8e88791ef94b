/*
 * Writes a book on the caller's context without merging: inserted when queryUpdatedSince finds
 * nothing for its _id, otherwise the passed object itself is handed to update.
 */
package com.bririnor.njread.model.local

import com.bririnor.njread.bean.CollBookBean

internal suspend fun LocalBookRepository.saveCollBookSync(collBookBean: CollBookBean) {
        val collBookDao = database.getCollBookDao()
        val books = collBookDao.queryUpdatedSince(collBookBean._id)
        if (books.isEmpty()) {
            collBookDao.insert(collBookBean)
        } else {
            collBookDao.update(collBookBean)
        }
    }
