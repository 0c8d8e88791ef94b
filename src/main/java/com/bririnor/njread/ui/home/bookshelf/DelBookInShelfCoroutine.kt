/*
 * Deletes each given book id with its own repository call, then syncs the shelf only when logged
 * in. An empty array still reaches the login check.
 */
package com.bririnor.njread.ui.home.bookshelf

import com.bririnor.njread.model.local.LocalBookRepository
import com.bririnor.njread.model.local.deleteBook
import com.bririnor.njread.prefs.AppPrefs

internal suspend fun BookShelfPresenter.delBookInShelfCoroutine(bookIds: LongArray) {
    //批量删除item
    for (i in bookIds) {
        LocalBookRepository.provider.instance.deleteBook(i)
    }
    //登陆了那么将改变的数据上传
    if (AppPrefs.isLoggedIn()) {
        BookShelfPresenter.invokeSyncBookShelf(this)
    }
}
