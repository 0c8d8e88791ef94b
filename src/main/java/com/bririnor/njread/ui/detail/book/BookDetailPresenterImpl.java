/*
 * Drives the book detail screen by passing work to IO-executor tasks and API callbacks, which
 * report back through getView and the static helpers. The view, book id and timestamp are fixed at
 * construction, and the constructor also attaches the presenter to the view.
 */
package com.bririnor.njread.ui.detail.book;

import android.util.Log;

import com.bririnor.njread.NovelReaderApp;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.BookRecordBean;
import com.bririnor.njread.bean.BookUpdateBean;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.ui.base.Presenter;

import kotlin.jvm.internal.Ref;
import kotlin.collections.CollectionsKt;

/**
 * Presenter for the book detail screen. Callback and task classes reach it through getView and the
 * syncBookOf and fetchBookOf helpers.
 */
public final class BookDetailPresenterImpl extends BookDetailPresenter {

    /**
     * May be null; fetchBook and fetchBookDetail then do nothing.
     */
    private final BookDetailView view;
    private final long bookId;
    private final long timestamp;

    public final long getBookId() {
        return this.bookId;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public BookDetailPresenterImpl(BookDetailView view, long bookId, long timestamp) {

        this.view = view;
        this.bookId = bookId;
        this.timestamp = timestamp;
        Presenter baseView = this.view;
        if (baseView != null) {
            baseView.attachView(this);
        }

    }

    public final BookDetailView getView() {
        return view;
    }

    private final void syncBook(CollBookBean bookBean, BookRecordBean chapter) {
        // Boxed so that the callback shares one mutable slot for the record; BookUpdateCallback,
        // for one, stores a newly created record there.
        Ref.ObjectRef<BookRecordBean> chapterRef = new Ref.ObjectRef<>();
        chapterRef.element = chapter;
        // One book per request: its id, update time and last operation time form a one-element
        // list.
        BookUpdateBean.BookUpdateInfo info = new BookUpdateBean.BookUpdateInfo(bookBean.get_id(), bookBean.getUpdated(), bookBean.getLastOpTimestamp());
        Log.i("更新以前2", info.toString());

        BookUpdateBean request = new BookUpdateBean(CollectionsKt.arrayListOf(new BookUpdateBean.BookUpdateInfo[]{info}));
        // Kotlin default-argument bridge: mask 4 leaves the third parameter at its default, so
        // null is passed in that slot.
        NJReadApi.checkBookUpdate$default(NJReadApi.Companion.getINSTANCE(), request, new UpdateCheckCallback(this, bookBean, chapterRef), null, 4, null);
    }

    public static final void syncBookOf(BookDetailPresenterImpl presenter, CollBookBean bookBean, BookRecordBean chapter) {
        presenter.syncBook(bookBean, chapter);
    }

    private final void fetchBook(CollBookBean bookBean, BookRecordBean chapter) {
        if (view == null) {
            return;
        }

        Ref.ObjectRef<BookRecordBean> chapterRef = new Ref.ObjectRef<>();
        chapterRef.element = chapter;

        // BookUpdateCallback merges the server copy of bookId with the local book and record
        // passed in here.
        NJReadApi.Companion.getINSTANCE().fetchBookInfo(this.bookId, new BookUpdateCallback(this, bookBean, chapterRef), this);
    }

    public static final void fetchBookOf(BookDetailPresenterImpl presenter, CollBookBean bookBean, BookRecordBean chapter) {
        presenter.fetchBook(bookBean, chapter);
    }

    public final void saveBookAsync(CollBookBean bookBean) {
        NovelReaderApp.getStore().getIoExecutor().execute(new BookFetchTask(this, bookBean));
    }

    @Override
    public void fetchBookDetail(boolean dataOnly) {

        // A missing or detached view skips the local load; otherwise LocalBookLoadTask runs it on
        // the IO executor with the dataOnly flag.
        if (view != null && view.isAttached()) {
            NovelReaderApp.getStore().getIoExecutor().execute(new LocalBookLoadTask(this, dataOnly));
        }

    }

    @Override
    public void clearDisposables() {
        // Requests recommendations for this book and hands the result to RecommendCallback; mask 6
        // leaves the two null parameters at their defaults.
        NJReadApi.fetchRecommend$default(NJReadApi.Companion.getINSTANCE(), this.bookId, null, null, new RecommendCallback(this), this, 6, null);
    }

    @Override
    public void startReading() {
        NJReadApi.Companion.getINSTANCE().fetchLatestVersion(new ShareUrlCallback(this), this);
    }
}
