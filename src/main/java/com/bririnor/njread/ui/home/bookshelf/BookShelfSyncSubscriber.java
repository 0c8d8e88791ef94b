/*
 * Receives the responses of syncBookShelf's concatenated requests and matches each one to its tag
 * in pendingOps. Successful "add" and "del" responses launch their follow-up coroutines. A
 * successful "size" response stores the server's shelf size, which goes to the presenter's sync
 * check once the stream completes.
 */
package com.bririnor.njread.ui.home.bookshelf;

import com.google.gson.JsonElement;
import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.bean.NJResponse;
import com.orhanobut.logger.Logger;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.ArrayDeque;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

/**
 * 观察书架同步情况
 */
public final class BookShelfSyncSubscriber implements Subscriber<NJResponse> {

    final BookShelfPresenter presenter;
    /**
     * books holds the books queued for adding and localBooks those queued for deletion, as
     * syncBookShelf passes them.
     */
    final List<CollBookBean> books;
    final List<CollBookBean> localBooks;
    final ArrayDeque pendingOps;
    /**
     * Tag of the response currently expected; null once the tags run out.
     */
    private String currentOp;
    /**
     * -1 means no size was received.
     */
    private int syncSize;

    BookShelfSyncSubscriber(BookShelfPresenter presenter, List books, List localBooks, ArrayDeque pendingOps) {
        this.presenter = presenter;
        this.books = books;
        this.localBooks = localBooks;
        this.pendingOps = pendingOps;
        // The first tag is taken now so that it matches the first response.
        this.currentOp = (String) pendingOps.poll();
        this.syncSize = -1;
    }

    @Override
    public void onNext(NJResponse it) {
        Logger.e("[onNext]:" + it);
        if (it != null) {
            if (it.getCode() == 200) {
                Logger.e("[option]:"+currentOp);
                // Unknown or missing tags are ignored.
                if (currentOp != null) {
                    switch (currentOp) {
                        case "add":
                            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncAddedBooksCoroutine(this, null));
                            break;
                        case "del":
                            BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SyncBookShelfCoroutine(this, null));
                            break;
                        case "size":
                            JsonElement result = it.getResult();
                            // A null result leaves -1. A size response of 12 sets syncSize to 12.
                            syncSize = result != null ? result.getAsInt() : -1;
                            break;
                    }
                }
            }
        }
        // Advanced on every response, including non-200 ones, so each later response still lines
        // up with its own tag.
        currentOp = (String) pendingOps.poll();
    }

    @Override
    public void onComplete() {
        // Passes -1 if the size response was not 200 or had no result.
        BookShelfPresenter.invokeJudgeNeedSync(presenter, syncSize);
    }

    @Override
    public void onError(Throwable it) {
        Logger.e("[onError]:" + it);
        // An error ends the concatenated stream, so onComplete and the sync check do not follow
        // it.
        BookShelfPresenter.invokePostError(presenter, ApiException.Companion.fromThrowable(it));
        currentOp = (String) pendingOps.poll();
    }

    @Override
    public void onSubscribe(Subscription it) {
        Logger.e("[onSubscribe]:" + currentOp);
        if (it != null) {
            // Unbounded demand, so concat delivers every response without waiting for further
            // requests.
            it.request(Long.MAX_VALUE);
        }
    }

}
