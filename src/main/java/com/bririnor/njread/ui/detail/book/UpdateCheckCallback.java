/*
 * Handles the update check for the book shown on the detail page. Only a non-empty result that
 * arrives while the view is attached is used, and only its first entry. That entry decides whether
 * the book is saved asynchronously and whether the presenter fetches the book again through
 * fetchBookOf with the current reading record. The entry is also passed to CheckUpdateCoroutine,
 * which runs on GlobalScope and is therefore not cancelled with the view.
 */
package com.bririnor.njread.ui.detail.book;

import android.util.Log;

import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.BookRecordBean;
import com.bririnor.njread.bean.BookUpdateBean;
import com.bririnor.njread.bean.CollBookBean;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class UpdateCheckCallback implements NJReadApi.ApiCallback<ArrayList<BookUpdateBean.GainUpdateInfo>> {
    final BookDetailPresenterImpl presenter;
    final CollBookBean bookBean;
    final Ref.ObjectRef chapterRef;

    UpdateCheckCallback(BookDetailPresenterImpl presenter, CollBookBean bookBean, Ref.ObjectRef chapterRef) {
        this.presenter = presenter;
        this.bookBean = bookBean;
        this.chapterRef = chapterRef;
    }

    @Override
    public void onSubscribe(ApiException throwable) {
        Intrinsics.checkParameterIsNotNull(throwable, "throwable");
        final BookDetailView bookView = presenter.getView();
        if (bookView != null) {
            bookView.isAttached();
        }
    }

    @Override
    public void onSuccess(ArrayList<BookUpdateBean.GainUpdateInfo> bean) {
        BookDetailView bookView = presenter.getView();
        boolean isAvailable = bookView != null && bookView.isAttached();
        if (isAvailable && bean != null && !bean.isEmpty()) {
            Log.i("更新2", bean.toString());
            BookUpdateBean.GainUpdateInfo info = bean.get(0);
            Intrinsics.checkExpressionValueIsNotNull((Object) info, "bean[0]");
            // Either flag set to 1 saves the book. For example, showUpdate 1 with bookUpdate 0
            // saves the book and launches the coroutine but does not fetch again.
            if (info.getShowUpdate() == 1 || info.getBookUpdate() == 1) {
                presenter.saveBookAsync(bookBean);
            }
            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckUpdateCoroutine(this, info, null));
            // The fetch runs after the save request and after the coroutine has been launched.
            if (info.getBookUpdate() == 1) {
                BookDetailPresenterImpl.fetchBookOf(presenter, bookBean, (BookRecordBean) chapterRef.element);
            }
        }
    }
}
