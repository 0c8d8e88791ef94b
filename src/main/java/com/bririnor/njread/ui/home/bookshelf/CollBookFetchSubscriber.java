/*
 * Consumes the book-info responses that fetchBookInfos requested for automatically added books.
 * Each successful response is parsed into a BookBean with the shared Gson, converted to a
 * CollBookBean and added to the local shelf. After the last response, the presenter reloads the
 * local shelf.
 */
package com.bririnor.njread.ui.home.bookshelf;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.JsonElement;
import com.bririnor.njread.bean.AutomaticAddShelfBean;
import com.bririnor.njread.bean.BookBean;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.bean.NJResponse;
import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.model.local.LocalBookRepository;
import com.bririnor.njread.prefs.GsonUtil;
import com.orhanobut.logger.Logger;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.util.ArrayDeque;

/**
 * 获取新增的书籍信息
 */
public final class CollBookFetchSubscriber implements Subscriber<NJResponse> {

    final BookShelfPresenter presenter;
    /**
     * Entries of the request in request order; one is polled per response.
     */
    final ArrayDeque pending;
    private AutomaticAddShelfBean current;

    CollBookFetchSubscriber(BookShelfPresenter presenter, ArrayDeque pending) {
        this.presenter = presenter;
        this.pending = pending;
        // The first entry matches the first response.
        this.current = (AutomaticAddShelfBean) pending.poll();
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
                // response adds nothing.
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
                    LocalBookRepository.provider.getInstance().addToBookShelf(book);
                }
            }
        }
        // Polled for every response, including failed ones, so it stays aligned with the request
        // order.
        current = (AutomaticAddShelfBean) pending.poll();
    }

    @Override
    public void onComplete() {
        Logger.e("[onComplete]");
        // Reloads once after all fetched books are stored; for example, 3 entries give 3 responses
        // and then one reload.
        BookShelfPresenter.invokeShowLocalBookShelf(presenter);
    }

    @Override
    public void onError(Throwable it) {
        Logger.e("[onError]:" + it);
        // An error ends the concatenated stream, so onComplete and its reload do not follow; the
        // error is shown instead.
        BookShelfPresenter.invokePostError(presenter, ApiException.Companion.fromThrowable(it));
        current = (AutomaticAddShelfBean) pending.poll();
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
