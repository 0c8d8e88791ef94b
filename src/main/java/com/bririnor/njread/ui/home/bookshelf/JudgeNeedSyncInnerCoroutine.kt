/*
 * Merges the server's shelf listing with the books held by the callback. A callback book stays in
 * the shelf only if a server entry matches its _id, and it takes that entry's time. Leftover
 * server entries are looked up in the local database. Any that are still missing are fetched;
 * otherwise the merged set is saved and the shelf reloaded.
 */
package com.bririnor.njread.ui.home.bookshelf

import com.bririnor.njread.bean.CollBookBean
import com.bririnor.njread.bean.SyncBookBean
import com.bririnor.njread.model.local.LocalBookRepository
import com.bririnor.njread.model.local.saveBooks

internal suspend fun BookShelfPresenter.judgeNeedSyncInnerCoroutine(callback: SyncBookListCallback, syncBooks: List<SyncBookBean>, waitAddedBooks: ArrayList<SyncBookBean>) {
    val newBooks = java.util.ArrayList<CollBookBean>()
    //哪些是已经存在了的，哪些是不存在于同步的数据中的
    for (newBook in callback.books) {
        // Reset first, so books with no matching server entry end up out of the shelf.
        newBook.isInBookShelf = false
        newBook.bookShelfSynced = true
        for (syncBook in syncBooks) {
            // If two server entries share an id, each overwrites the timestamp, so the last match
            // wins.
            if (newBook._id == syncBook.bookId) {
                newBook.lastOpTimestamp = syncBook.time
                newBook.isInBookShelf = true
                //从待添加的eBook中移除，剩下的都是本地没有保存的
                waitAddedBooks.remove(syncBook)
            }
        }
    }
    newBooks.addAll(callback.books)
    //剩下的都是本地没有保存的，这里要把他们加入到数据库
    //首先从本地数据库中获取到数据库，如果本地数据库有数据则直接保存
    //否则从网络上获取其它书籍信息

    val needFetchBooks = java.util.ArrayList<SyncBookBean>()
    for (addedBook in waitAddedBooks) {
        val collBook = LocalBookRepository.provider.instance
                .getBookById(addedBook.bookId)
        if (collBook != null) {
            collBook.isInBookShelf = true
            collBook.lastOpTimestamp = addedBook.time
            collBook.bookShelfSynced = true
            newBooks.add(collBook)
        } else {
            // Not in the local database, so only the server can supply its details.
            needFetchBooks.add(addedBook)
        }
    }
    //如果没有需要添加的书籍，那么直接跳转到查询更新
    if (needFetchBooks.isNotEmpty()) {
        // The known books are saved as well before the unknown ones are fetched.
        LocalBookRepository.provider.instance.saveBooks(*newBooks.toTypedArray())
        BookShelfPresenter.invokeFetchAddedBooks(this, needFetchBooks)
    } else {
        //更新列表
        LocalBookRepository.provider.instance
                .saveBooks(*newBooks.toTypedArray())

        //刷新列表
        val books = LocalBookRepository.provider.instance.allBooks
        //验证是否存在更新
        BookShelfPresenter.invokeOnBookShelfLoaded(this, books)
    }
}
