/*
 * Passes the _id of every book in the subscriber to the repository's updateBooks as one vararg
 * array.
 */
package com.bririnor.njread.ui.home.bookshelf

import com.bririnor.njread.model.local.LocalBookRepository
import com.bririnor.njread.model.local.updateBooks

internal suspend fun BookShelfPresenter.updateShelfBooks(subscriber: BookShelfSyncSubscriber){
    //更新数据库信息
    LocalBookRepository.provider.instance
            .updateBooks(*subscriber.books.map { it._id }.toLongArray())

}
