/*
 * Saves a collected book on the IO dispatcher: when queryUpdatedSince finds no stored row for its
 * _id the new book is inserted as is, otherwise the stored copy absorbs it through mergeNew and is
 * inserted again.
 */
package com.bririnor.njread.model.local

import com.bririnor.njread.bean.CollBookBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LocalBookRepository.saveCollBook(collBookBean: CollBookBean) {
    withContext(Dispatchers.IO) {
        val collBookDao = database.getCollBookDao()
        val books = collBookDao.queryUpdatedSince(collBookBean._id)
        if (books.isEmpty()) {
            collBookDao.insert(collBookBean)
        } else {
            // Merge the new data into the stored book before writing it back
            val localBook = books[0]
            localBook.mergeNew(collBookBean)
            collBookDao.insert(localBook)
        }
    }
}
