/*
 * Presenter for the bookshelf screen. It loads, adds and deletes shelf books through coroutines
 * launched in GlobalScope, pushes local shelf changes to the server and passes results to the
 * BookShelfView. Network batches run through Single.concat, so responses arrive one at a time and
 * in request order. Each batch comes with an ArrayDeque holding its items or operation tags in
 * that same order, and the subscriber polls it once per response to know what the response belongs
 * to. Subscribers and callbacks reach the private steps through the static invoke helpers, and UI
 * work goes to the app's main executor.
 */
package com.bririnor.njread.ui.home.bookshelf;

import android.util.Log;

import com.bririnor.njread.NovelReaderApp;
import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.AutomaticAddShelfBean;
import com.bririnor.njread.bean.BookShelfAddRequest;
import com.bririnor.njread.bean.BookShelfDelRequest;
import com.bririnor.njread.bean.BookUpdateBean;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.bean.SyncBookBean;
import com.bririnor.njread.model.local.LocalBookRepository;
import com.bririnor.njread.prefs.AppPrefs;
import com.orhanobut.logger.Logger;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

/**
 * 书籍页集合
 */
public final class BookShelfPresenter extends BookShelfPresenterBase {

    /**
     * Null is allowed; the constructor then skips attaching.
     */
    private final BookShelfView view;

    /**
     * Set by getBookShelf and read once in onBookShelfLoaded, which clears it. Only the load that
     * asked for a sync therefore triggers an update check.
     */
    private boolean needSync;

    public BookShelfPresenter(BookShelfView view) {
        this.view = view;
        if (this.view != null) {
            this.view.attachView(this);
        }
    }

    /**
     * serverSize comes from BookShelfSyncSubscriber and is -1 when no size response was received.
     */
    private final void judgeNeedSyncServerBookShelf(int serverSize) {
        Logger.e("judgeNeedSyncServerBookShelf");
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new JudgeNeedSyncServerCoroutine(this, serverSize, null));
    }

    /**
     * The error is handed to the main executor as a ShowErrorTask, so the caller's thread does not
     * matter.
     */
    private final void postError(ApiException throwable) {
        NovelReaderApp.getStore().getMainExecutor().execute(new ShowErrorTask(this, throwable));
    }

    public final BookShelfView getView() {
        return view;
    }

    @Override
    public void showBookRefreshing(final long bookId) {
        BookShelfView bv = view;
        // Runs only with an attached view. It reads the local copy of the book, then fetches fresh
        // info from the server. ChapterSyncCallback gets both the local book and its id to handle
        // the result.
        if (bv != null && bv.isAttached()) {
            final CollBookBean updatedBook = LocalBookRepository.provider.getInstance().getBookById(bookId);
            NJReadApi.Companion.getINSTANCE().fetchBookInfo(bookId,
                    new ChapterSyncCallback(this, updatedBook, bookId), this);
        }
    }

    @Override
    public void addBook(CollBookBean book) {
        // The work runs in a GlobalScope coroutine, so it is not tied to the view's lifetime.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddBookInShelfCoroutine(this, book, null));
    }

    @Override
    public void getBookShelf(boolean needSync) {
        // Stored before the coroutine starts, so it is already set when onBookShelfLoaded reads
        // it.
        this.needSync = needSync;
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetBookShelfCoroutine(this, null));
    }

    @Override
    public void deleteBooks(final long... bookId) {
        // The varargs ids reach DelBookInShelfCoroutine as one long array; a call with no ids
        // passes an empty array.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DelBookInShelfCoroutine(this, bookId, null));
    }

    @Override
    public void loadAutoAddBooks() {
        // Asks for the automatic-add list for the channel stored in AppPrefs. BookListCallback
        // passes a non-empty result on to fetchBookInfos.
        NJReadApi.fetchTags$default(NJReadApi.Companion.getINSTANCE(), AppPrefs.getInitChannel(),
                new BookListCallback(this), null, 4, null);
    }

    private final void fetchAddedBooks(ArrayList<SyncBookBean> addedBooks) {
        // pending holds the same books as ops in the same order, so CollBookSyncSubscriber polls
        // it once per response to know which SyncBookBean the response belongs to. For example,
        // books [A, B] give requests [info(A), info(B)] and pending [A, B].
        final ArrayDeque pending = new ArrayDeque();
        pending.addAll(addedBooks);
        // The capacity equals the list size.
        Collection ops = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(addedBooks, 10));
        for (SyncBookBean localBook : addedBooks) {
            final SyncBookBean it = localBook;
            ops.add(NJReadApi.Companion.getINSTANCE().getBookInfo(it.getBookId()));
        }
        // concat subscribes to each request only after the previous one finishes, works on the io
        // scheduler and delivers results on the main thread.
        Single.concat(ops).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CollBookSyncSubscriber(this, pending));
    }

    /**
     * Same pairing as fetchAddedBooks, for automatic-add entries. CollBookFetchSubscriber stores
     * each fetched book on the local shelf.
     */
    private final void fetchBookInfos(List<AutomaticAddShelfBean> localBooks) {
        final ArrayDeque pending = new ArrayDeque();
        pending.addAll(localBooks);
        Collection ops = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(localBooks, 10));
        for (AutomaticAddShelfBean localBook : localBooks) {
            final AutomaticAddShelfBean it = localBook;
            ops.add(NJReadApi.Companion.getINSTANCE().getBookInfo(it.getBookId()));
        }
        Single.concat(ops).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new CollBookFetchSubscriber(this, pending));
    }

    /**
     * These static bridges let the callback and subscriber classes in this package call the
     * private steps.
     */
    public static final void invokeFetchAddedBooks(BookShelfPresenter presenter, ArrayList<SyncBookBean> addedBooks) {
        presenter.fetchAddedBooks(addedBooks);
    }

    public static final void invokeFetchBookInfos(BookShelfPresenter presenter, List<AutomaticAddShelfBean> localBooks) {
        presenter.fetchBookInfos(localBooks);
    }

    /**
     * Sends each book's id, updated value and last operation time to the server's update check.
     * BookUpdateCallback gets the id-to-book map so it can flag the books the server reports.
     */
    private final void checkUpdatedBooks(List<CollBookBean> localBooks) {
        // An empty list stops here and no request is sent.
        if (localBooks != null && localBooks.isEmpty()) {
            return;
        }
        HashMap bookMap = new HashMap();
        ArrayList<BookUpdateBean.BookUpdateInfo> checkList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(localBooks, 10));
        for (CollBookBean it : localBooks) {
            bookMap.put(it.get_id(), it);
            checkList.add(new BookUpdateBean.BookUpdateInfo(it.get_id(), it.getUpdated(), it.getLastOpTimestamp()));
        }
        Log.i("更新以前", checkList.toString());
        if (!checkList.isEmpty()) {
            NJReadApi.checkBookUpdate$default(NJReadApi.Companion.getINSTANCE(), new BookUpdateBean(checkList),
                    new BookUpdateCallback(this, bookMap), null, 4, null);
        }
    }

    private final void onBookShelfLoaded(List<CollBookBean> localBooks) {
        // The update check runs only for a sync-requested load of a non-empty shelf. For example,
        // getBookShelf(true) with 3 books checks all 3, and getBookShelf(false) checks none.
        if (needSync && localBooks != null && !localBooks.isEmpty()) {
            checkUpdatedBooks(localBooks);
        }

        // The shelf is shown through the main executor even when no check ran, including for an
        // empty list.
        NovelReaderApp.getStore().getMainExecutor().execute(new ShelfRefreshTask(this, localBooks));
        // Reset, so later loads skip the update check until getBookShelf(true) is called again.
        needSync = false;
    }

    private final void showLocalBookShelf() {
        Logger.e("showLocalBookShelf");
        // Reads the repository's books after a 500 ms delay on the io scheduler and hands them to
        // BookListObserver on the main thread.
        LocalBookRepository.provider.getInstance().observeBooks().delay(500L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe( new BookListObserver(this));
    }

    /**
     * Each request appended to binaries gets a tag in options at the same position: "add", then
     * "del", then "size", which is always last. For example, no pending adds and two deletes give
     * [remove, observeHome] with tags ["del", "size"].
     */
    private final void syncBookShelf() {
        List addedBooks = LocalBookRepository.provider.getInstance().getBooksToAdd();
        List deletedBooks = LocalBookRepository.provider.getInstance().getBooksToDelete();
        final ArrayDeque options = new ArrayDeque();
        ArrayList binaries = new ArrayList();
        if (!addedBooks.isEmpty()) {
            ArrayList<BookShelfAddRequest.BookShelfAddSubRequest> addList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(addedBooks, 10));
            for (CollBookBean it : (List<CollBookBean>) addedBooks) {
                addList.add(new BookShelfAddRequest.BookShelfAddSubRequest(it.get_id(), it.getLastOpTimestamp()));
            }
            BookShelfAddRequest addRequest = new BookShelfAddRequest(addList);
            // One request carries all pending additions with their last operation times.
            binaries.add(NJReadApi.Companion.getINSTANCE().addToBookShelf(addRequest));
            options.add("add");
        }

        if (!deletedBooks.isEmpty()) {
            ArrayList<Long> deleteList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(deletedBooks, 10));
            Iterator iterator = deletedBooks.iterator();

            while (iterator.hasNext()) {
                CollBookBean uploadItem = (CollBookBean) iterator.next();
                deleteList.add(uploadItem.get_id());
            }
            BookShelfDelRequest delRequest = new BookShelfDelRequest(deleteList);
            // One request carries the ids of all pending deletions.
            binaries.add(NJReadApi.Companion.getINSTANCE().removeFromBookShelf(delRequest));
            options.add("del");
        }

        // The size query is always added, so a sync with nothing pending still fetches the
        // server's shelf size.
        binaries.add(NJReadApi.Companion.getINSTANCE().observeHome());
        options.add("size");
        Single.concat(binaries).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BookShelfSyncSubscriber(this, addedBooks, deletedBooks, options));
    }

    public static final void invokeSyncBookShelf(BookShelfPresenter presenter) {
        presenter.syncBookShelf();
    }

    public static final void invokeOnBookShelfLoaded(BookShelfPresenter presenter, List<CollBookBean> localBooks) {
        presenter.onBookShelfLoaded(localBooks);
    }

    public static final void invokeShowLocalBookShelf(BookShelfPresenter presenter) {
        presenter.showLocalBookShelf();
    }

    public static final void invokePostError(BookShelfPresenter presenter, ApiException throwable) {
        presenter.postError(throwable);
    }

    public static final void invokeJudgeNeedSync(BookShelfPresenter presenter, int serverSize) {
        presenter.judgeNeedSyncServerBookShelf(serverSize);
    }

}
