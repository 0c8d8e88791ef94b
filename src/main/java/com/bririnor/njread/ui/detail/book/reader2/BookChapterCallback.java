/*
 * Handles the reply to a chapter fetch started by ReaderPresenter.switchChapter. A failure resets
 * the presenter's last requested chapter id and shows the error message. A non-empty chapter list
 * is stamped with the presenter's book id, saved by a background coroutine and handed to the view.
 */
package com.bririnor.njread.ui.detail.book.reader2;

import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.BookChapterBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

// 定义一个加载章节的回调
public final class BookChapterCallback implements NJReadApi.ApiCallback<List<BookChapterBean>> {
    final ReaderPresenter presenter;

    BookChapterCallback(ReaderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(ApiException apiException) {
        Intrinsics.checkParameterIsNotNull(apiException, "throwable");
        Presenter view = this.presenter.getView();
        if (view != null && view.isAttached()) {
            // Resetting to -1 lets a later switchChapter call for the same chapter id pass its
            // duplicate check and retry.
            ReaderPresenter.setLastChapterIdOf(this.presenter, -1);
            ReaderView presenterView = this.presenter.getView();
            presenterView.showError(apiException.getMessage());
        }
    }

    @Override
    public void onSuccess(List<BookChapterBean> list) {
        List<BookChapterBean> dataList = list;
        // A null or empty reply does nothing, so the view is neither updated nor told of an error.
        if (dataList != null && !dataList.isEmpty()) {
            Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(dataList, 10));
            for (BookChapterBean bookChapterBean : dataList) {
                // The book id is set before the save is launched, so the stored chapters carry it.
                bookChapterBean.setBookId(this.presenter.getBookId());
                collection.add(Unit.INSTANCE);
            }
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> SaveAfterChaptersCoroutineKt.saveAfterChapters(dataList, cont));
            ReaderView readerView = presenter.getView();
            if (readerView != null) {
                readerView.showChapters(dataList);
            }
        }
    }
}
