/*
 * Applies a BookUpdateRunnable's results to the local database. It deletes the books in bookMap in
 * one batch call, then saves updatedBooks. Each step is skipped when its collection is empty.
 */
package com.bririnor.njread.ui.home.bookshelf

import com.bririnor.njread.model.local.LocalBookRepository
import com.bririnor.njread.model.local.saveBooks

internal suspend fun BookShelfPresenter.checkUpdateCoroutine(note: BookUpdateRunnable){
    note.run {
        //如果有删除的书籍，则在数据库中删除
        if (bookMap.isNotEmpty()) {
            val allDeletedBooks = ArrayList<Long>()
            for (entry in bookMap) {
                // Only each value's bookId is used; the map keys play no part.
                allDeletedBooks.add((entry.value).bookId)
            }
            LocalBookRepository.provider.instance
                    .deleteBooksSync(*allDeletedBooks.toLongArray())
        }

        if (updatedBooks.isNotEmpty()) {
            LocalBookRepository.provider.instance
                    .saveBooks(*updatedBooks.toTypedArray())

        }
    }


}
