/*
 * Takes a book off the shelf: the first row queryUpdatedSince returns for bookId, if shelved, is
 * flagged off-shelf and unsynced, then written back through saveBook.
 */
package com.bririnor.njread.model.local

internal suspend fun LocalBookRepository.deleteBookInBookShelf(bookId: Long) {
        val collBookDao = database.getCollBookDao()
        val books = collBookDao.queryUpdatedSince(bookId)
        if (!books.isEmpty()) {
            val collBookBean = books[0]
            if (collBookBean.isInBookShelf) {
                collBookBean.isInBookShelf = false
                collBookBean.bookShelfSynced = false
                saveBook(collBookBean)
            }
        }
    }
