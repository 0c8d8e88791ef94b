/*
 * Handles the reply of a book-list sync for the shelf. When the server sends no data, or the call
 * fails, the presenter gets back the list of books it already had. Otherwise the server entries,
 * together with a separate copy of them, go to JudgeNeedSyncInnerCoroutine, which is launched on
 * GlobalScope.
 */
package com.bririnor.njread.ui.home.bookshelf;

import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.bean.SyncBookResponse;

import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class SyncBookListCallback implements NJReadApi.ApiCallback<SyncBookResponse> {
    final List<CollBookBean> books;
    final BookShelfPresenter presenter;

    SyncBookListCallback(BookShelfPresenter presenter, List<CollBookBean> list) {
        this.presenter = presenter;
        this.books = list;
    }

    @Override
    public void onSuccess(SyncBookResponse syncBookResponse) {
        List data = syncBookResponse != null ? syncBookResponse.getData() : null;
        // A null response, null data and an empty list all count as nothing new.
        boolean isNullOrEmpty = data == null || data.isEmpty();
        if (isNullOrEmpty) {
            BookShelfPresenter.invokeOnBookShelfLoaded(this.presenter, this.books);
            return;
        }
        // A GlobalScope coroutine is tied to no screen, so it keeps running after the presenter's
        // view goes away.
        List arrayList = new ArrayList(data);
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new JudgeNeedSyncInnerCoroutine(this, data, arrayList, null));
    }

    @Override
    public void onSubscribe(ApiException apiException) {
        BookShelfPresenter.invokeOnBookShelfLoaded(this.presenter, this.books);
    }
}
