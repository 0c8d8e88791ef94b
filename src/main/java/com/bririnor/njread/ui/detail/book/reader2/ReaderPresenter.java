/*
 * Drives the reader screen. It attaches itself to the view, starts the initial load on the io
 * executor, fetches chapter lists and single chapters from the API, and caches chapter texts
 * through a concatenated RxJava stream. The callback and runnable classes in this package read and
 * change its private state through the static accessors. The subscription of the cache stream is
 * kept so that a new caching run or detaching cancels the old one.
 */
package com.bririnor.njread.ui.detail.book.reader2;

import com.bririnor.njread.NovelReaderApp;
import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.BookChapterBean;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.http.RetrofitApi;
import com.bririnor.njread.prefs.AppExecutors;
import com.bririnor.njread.widget.reader.page.ChapterItem;

import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import org.reactivestreams.Subscription;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class ReaderPresenter extends ReaderPresenterBase {
    private final long bookId;

    /**
     * Target chapter id; -1 means none, which ChapterLoadTask replaces with the book's last
     * chapter id.
     */
    private long chapterId;

    private final ReaderView view;

    private final AppExecutors config;

    /**
     * Last id passed to switchChapter; it is -1 until a call is made, and again after a failed
     * fetch.
     */
    private long lastChapterId;

    private Subscription subscription;

    public ReaderPresenter(ReaderView bus, long novelId, long id) {
        this.bookId = novelId;
        this.chapterId = id;
        this.config = NovelReaderApp.Companion.getStore();
        this.lastChapterId = -1;

        this.view = bus;
        Presenter attachedView = (Presenter) this.view;
        if (attachedView != null) {
            attachedView.attachView(this);
        }

    }

    private final void loadChapterList(CollBookBean chapterRepo, List<BookChapterBean> chapters) {
        Ref.IntRef chapterIndex = new Ref.IntRef();
        // The index starts at -1 and is filled in by ChapterListCallback when the fetched list
        // contains the target chapter.
        chapterIndex.element = -1;
        NJReadApi.Companion.getINSTANCE().fetchChapter(this.bookId, new ChapterListCallback(this, chapters, chapterRepo, chapterIndex), this);
    }

    private final void cacheChapterList(CollBookBean chapterRepo, List<BookChapterBean> chapters, ReaderView defaultView) {
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new CheckLocalRecordCoroutine(chapterRepo, defaultView).run(cont));
    }

    private final void setLastChapterId(long id) {
        this.lastChapterId = id;
    }

    @Override
    public void switchChapter(long chapterId) {
        // Repeated calls for the same id are dropped: switchChapter(5) twice sends one request,
        // unless the first request failed and reset the id.
        if (this.lastChapterId == chapterId) {
            return;
        }
        this.setLastChapterId(chapterId);

        NJReadApi.Companion.getINSTANCE().fetchChapters(this.bookId, chapterId, (NJReadApi.ApiCallback) new BookChapterCallback(this), this);
    }

    @Override
    public void cacheChapters(List<ChapterItem> bookChapterList) {
        Intrinsics.checkParameterIsNotNull(bookChapterList, "bookChapterList");
        // Cancels any running cache stream before a new one starts.
        if (this.subscription != null) {
            Subscription current = this.subscription;
            if (current != null) {
                current.cancel();
            }
        }

        List body = (List) (new ArrayList(bookChapterList.size()));
        ArrayDeque tasks = new ArrayDeque(bookChapterList.size());

        // Each fetch and its title are added in the same order, which ChapterCacheSubscriber
        // relies on to pair texts with titles.
        for (ChapterItem chapter : bookChapterList) {
            body.add(RetrofitApi.Companion.getINSTANCE().fetch(chapter.getLink()));
            tasks.add(chapter.getTitle());
        }

        // concat subscribes to each fetch only after the previous one finishes, so texts arrive in
        // list order on io threads.
        Single.concat(body).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new ChapterCacheSubscriber(this, tasks, bookChapterList));
    }

    @Override
    public void detach() {
        super.detach();
        if (this.subscription != null) {
            Subscription current = this.subscription;
            if (current != null) {
                current.cancel();
            }
        }

    }

    @Override
    public void clearDisposables() {
        Executor ioExecutor = this.config.getIoExecutor();
        // Starts the initial load: ChapterLoadTask reads the stored book on the io executor.
        ioExecutor.execute(new ChapterLoadTask(this));
    }

    /**
     * The static accessors below let the package's callbacks and runnables reach this presenter's
     * private state.
     */
    public static final AppExecutors getConfig(ReaderPresenter presenter) {
        return presenter.config;
    }

    public static final void setChapterIdOf(ReaderPresenter presenter, long id) {
        presenter.chapterId = id;
    }

    public static final long getChapterIdOf(ReaderPresenter presenter) {
        return presenter.chapterId;
    }

    public static final void setLastChapterIdOf(ReaderPresenter presenter, long id) {
        presenter.setLastChapterId(id);
    }

    public static final void setSubscriptionOf(ReaderPresenter presenter, Subscription s) {
        presenter.subscription = s;
    }

    public static final void loadChapterListOf(ReaderPresenter presenter, CollBookBean chapterRepo, List chapters) {
        presenter.loadChapterList(chapterRepo, chapters);
    }

    public static final void cacheChapterListOf(ReaderPresenter presenter, CollBookBean chapterRepo, List chapters, ReaderView defaultView) {
        presenter.cacheChapterList(chapterRepo, chapters, defaultView);
    }

    public final long getBookId() {
        return this.bookId;
    }

    public final ReaderView getView() {
        return this.view;
    }

}
