/*
 * Compares the local book count with the server's shelf size. When they match, or the size is
 * negative, the local list is shown. Otherwise the whole server shelf is fetched as one page.
 */
package com.bririnor.njread.ui.home.bookshelf

import com.bririnor.njread.api.NJReadApi
import com.bririnor.njread.model.local.LocalBookRepository

internal suspend fun BookShelfPresenter.judgeNeedSyncServerCoroutine(serverBookShelfBookSize: Int) {
    //获取数据库中的本地数据
    val books = LocalBookRepository.provider.instance.allBooks
    //本地记录是否与服务器中的数量一致
    if (serverBookShelfBookSize < 0 || books.size == serverBookShelfBookSize) {
        //更新，先不添加了
        BookShelfPresenter.invokeOnBookShelfLoaded(this, books)
        return
    }

    //与服务器数量不一致的话走添加书籍操作
    NJReadApi.getInstance().fetchBookShelfPage(1, Integer.MAX_VALUE,
            SyncBookListCallback(this, books), null)
}
