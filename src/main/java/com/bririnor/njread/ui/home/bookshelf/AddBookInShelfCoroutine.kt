/*
 * Writes one book through the repository's syncBook and, only when the user is logged in, starts a
 * shelf sync through the presenter afterwards.
 */
package com.bririnor.njread.ui.home.bookshelf

import com.bririnor.njread.bean.CollBookBean
import com.bririnor.njread.model.local.LocalBookRepository
import com.bririnor.njread.model.local.syncBook
import com.bririnor.njread.prefs.AppPrefs

internal suspend fun BookShelfPresenter.addBookInShelfCoroutine(book: CollBookBean) {
    book.run {
        LocalBookRepository.provider.instance.syncBook(book)

        //登陆了那么将改变的数据上传
        if (AppPrefs.isLoggedIn()) {
            BookShelfPresenter.invokeSyncBookShelf(this@addBookInShelfCoroutine)
        }
    }
}
