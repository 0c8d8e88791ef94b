/*
 * Consumes the book-info responses that fetchAddedBooks requested for books added on the server.
 * Each successful response becomes a CollBookBean marked as on the shelf and synced, stamped with
 * the time from its SyncBookBean and merged into the local repository. After the last response,
 * the presenter reloads the local shelf.
 */
package com.bririnor.njread.ui.home.bookshelf;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonElement;
import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.bean.BookBean;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.bean.NJResponse;
import com.bririnor.njread.bean.SyncBookBean;
import com.bririnor.njread.model.local.LocalBookRepository;
import com.bririnor.njread.prefs.GsonUtil;
import com.orhanobut.logger.Logger;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.ArrayDeque;

/**
 * 同步所有书籍信息
 */
public final class CollBookSyncSubscriber implements Subscriber<NJResponse> {

    final BookShelfPresenter presenter;
    final ArrayDeque pending;

    /**
     * The SyncBookBean whose request produced the response being handled; pending holds the rest
     * in request order.
     */
    private SyncBookBean currentUpdate;

    CollBookSyncSubscriber(BookShelfPresenter presenter, ArrayDeque pending) {
        this.presenter = presenter;
        this.pending = pending;
        // Taken now so that it matches the first response.
        this.currentUpdate = (SyncBookBean) pending.poll();
    }

    @Override
    public void onNext(NJResponse it) {
        Logger.e("[onNext]:" + it);
        if (it != null) {
            if (it.getCode() == 200) {
                JsonElement re = it.getResult();
                // The result is turned back into JSON text so Gson can read it as a BookBean.
                String content = re != null ? re.toString() : null;
                Object parsed;
                GsonUtil gsonUtil = GsonUtil.INSTANCE;
                // An empty or missing result, or JSON that fails to parse, yields null, so that
                // response stores nothing.
                if (!TextUtils.isEmpty(content)) {
                    try {
                        parsed = gsonUtil.getGson().fromJson(content, BookBean.class);
                    } catch (Exception e) {
                        Log.e("GsonUtils", e.getMessage());
                        parsed = null;
                    }
                } else {
                    parsed = null;
                }
                BookBean bookBean = (BookBean) parsed;
                CollBookBean book = bookBean != null ? bookBean.convertToCollBookBean() : null;
                if (book != null) {
                    book.setInBookShelf(true);
                    book.setBookShelfSynced(true);
                    // Books are paired by order: with pending [A at time 100, B at time 200], the
                    // first book gets 100 and the second 200.
                    if (currentUpdate != null) {
                        book.setLastOpTimestamp(currentUpdate.getTime());
                    }
                    // Uses mergeBook here, while CollBookFetchSubscriber calls addToBookShelf.
                    LocalBookRepository.provider.getInstance().mergeBook(book);
                }
            }
        }
        // Advanced on every response, so timestamps stay with their own books even after a non-200
        // reply.
        currentUpdate = (SyncBookBean) pending.poll();
    }

    @Override
    public void onComplete() {
        Logger.e("[onComplete]");
        // Reloads the local shelf once after every response has been handled.
        BookShelfPresenter.invokeShowLocalBookShelf(presenter);
    }

    @Override
    public void onError(Throwable it) {
        Logger.e("[onError]:" + it);
        // An error ends the concatenated stream, so the reload in onComplete does not follow.
        BookShelfPresenter.invokePostError(presenter, ApiException.Companion.fromThrowable(it));
        currentUpdate = (SyncBookBean) pending.poll();
    }

    @Override
    public void onSubscribe(Subscription it) {
        Logger.e("[onSubscribe]:" + it);
        if (it != null) {
            // Unbounded demand, so concat runs all requests without waiting.
            it.request(Long.MAX_VALUE);
        }
    }


}
