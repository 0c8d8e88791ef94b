/*
 * Passes the ids of all the subscriber's local books to the local repository's updateBooks in one
 * suspending call.
 */
package com.bririnor.njread.ui.home.bookshelf

import com.bririnor.njread.model.local.LocalBookRepository
import com.bririnor.njread.model.local.updateBooks

suspend fun syncBookShelfCoroutine(subscriber: BookShelfSyncSubscriber) {
    LocalBookRepository.provider.getInstance().updateBooks(*subscriber.localBooks.map { it._id }.toLongArray())
}
