/*
 * Handles the chapter list fetched by ReaderPresenter.loadChapterList and picks one of three
 * main-thread follow-ups. An empty server list with chapters stored locally falls back to those. A
 * non-empty list is stamped with the book id, cached in the background, bound to the book and
 * searched for the presenter's chapter id. Any other reply only hides the loading indicator. The
 * chapter index is shared through an IntRef that starts at -1 and that the follow-up runnables
 * read.
 */
package com.bririnor.njread.ui.detail.book.reader2;

import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.BookChapterBean;
import com.bririnor.njread.bean.ChapterResponse;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.widget.util.FileUtils;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class ChapterListCallback implements NJReadApi.ApiCallback<ChapterResponse> {
    final ReaderPresenter presenter;

    final List chapters;

    final CollBookBean chapterRepo;

    /**
     * Shared with the runnable that is posted, so the index found here reaches the view.
     */
    final Ref.IntRef chapterIndex;

    ChapterListCallback(ReaderPresenter presenter, List list, CollBookBean collBook, Ref.IntRef index) {
        this.presenter = presenter;
        this.chapters = list;
        this.chapterRepo = collBook;
        this.chapterIndex = index;
    }

    @Override
    public void onSuccess(ChapterResponse chapterResp) {
        int index = 0;
        Collection data;
        Executor mainExecutor;
        Runnable runnable;
        if (chapterResp != null && (data = chapterResp.getData()) != null && data.isEmpty() && !this.chapters.isEmpty()) {
            // The server returned no chapters, fall back to the local list
            mainExecutor = ReaderPresenter.getConfig(this.presenter).getMainExecutor();
            runnable = new ChapterLoadRunnable(this);
        } else {
            Collection responseData;
            // The else branch is also reached when the reply or its data is null, or when both the
            // server list and the local list are empty; those cases post ChapterRetryRunnable.
            if (chapterResp != null && (responseData = chapterResp.getData()) != null && !responseData.isEmpty()) {
                List list = FileUtils.withBookId(chapterResp.getData(), this.presenter.getBookId());
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> CacheChaptersCoroutineKt.cacheChapters(list, cont));
                Intrinsics.checkExpressionValueIsNotNull(list, "chapters");
                this.chapterRepo.bindBookChapterList(list);
                for (Object item : list) {
                    int index2 = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    BookChapterBean chapter = (BookChapterBean) item;
                    // The last chapter whose id equals the presenter's chapter id sets the index:
                    // for id 42 and chapter ids [40, 41, 42] the index becomes 2, and with no
                    // match it stays -1.
                    if (ReaderPresenter.getChapterIdOf(this.presenter) == chapter.getChapterId()) {
                        this.chapterIndex.element = index;
                    }
                    index = index2;
                }
                mainExecutor = ReaderPresenter.getConfig(this.presenter).getMainExecutor();
                runnable = new ChapterBindRunnable(this);
            } else {
                mainExecutor = ReaderPresenter.getConfig(this.presenter).getMainExecutor();
                runnable = new ChapterRetryRunnable(this);
            }
        }
        // Every branch ends here, so view updates happen on the main executor.
        mainExecutor.execute(runnable);
    }

    @Override
    public void onSubscribe(ApiException apiException) {
        Intrinsics.checkParameterIsNotNull(apiException, "throwable");
        Presenter view = this.presenter.getView();
        if (view != null && view.isAttached()) {
            this.presenter.getView().hideLoading();
        }
    }
}
