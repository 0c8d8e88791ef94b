/*
 * Reads all local books and passes them to the shelf-loaded callback when logged out. When logged
 * in, it starts a server sync instead.
 */
package com.bririnor.njread.ui.home.bookshelf

import com.bririnor.njread.model.local.LocalBookRepository
import com.bririnor.njread.prefs.AppPrefs

internal suspend fun BookShelfPresenter.getBookShelfCoroutine(){
    //获取当前列表
    val books = LocalBookRepository.provider.instance.allBooks

    //未登录则更新书籍信息
    if (!AppPrefs.isLoggedIn()) {
        BookShelfPresenter.invokeOnBookShelfLoaded(this, books)
    } else { //登陆了则同步
        BookShelfPresenter.invokeSyncBookShelf(this)
    }
}
