/*
 * Gives the app one shared access point to the local book database: collected books, their
 * chapters and reading records, each reached through a DAO taken from AppDatabase. One instance is
 * built lazily through the static provider and keeps the database for the rest of the process.
 * Writes come in three forms: methods that launch a coroutine on GlobalScope and return at once,
 * methods taking a Continuation that run their work on the IO dispatcher through withContext, and
 * plain methods that call the DAO on the caller's thread. Every query is of the plain kind except
 * observeBooks, which returns an RxJava Single.
 */
package com.bririnor.njread.model.local;

import com.bririnor.njread.bean.BookChapterBean;
import com.bririnor.njread.bean.BookRecordBean;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.collbook.CollBookDao;
import com.bririnor.njread.prefs.DateUtil;
import com.bririnor.njread.widget.util.FileUtils;
import com.bririnor.njread.widget.util.IoUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.CoroutineStart;

import io.reactivex.Single;

public final class LocalBookRepository {
    /**
     * Java-side holder for getInstance; the provider's constructor is private, so this field is
     * its only instance.
     */
    public static final InstanceProvider provider = new InstanceProvider();
    /**
     * Volatile so a thread that reads a non-null value on the unlocked path in getInstance sees a
     * fully built repository.
     */
    private static volatile LocalBookRepository instance;
    final AppDatabase database;

    public static final class InstanceProvider {
        private InstanceProvider() {
        }

        /**
         * Double-checked locking: the first read skips the lock once the instance exists, and the
         * second read inside the lock stops two threads that both saw null from each building a
         * repository.
         */
        public final LocalBookRepository getInstance() {
            LocalBookRepository it = LocalBookRepository.instance;
            if (it == null) {
                synchronized (this) {
                    it = LocalBookRepository.instance;
                    if (it == null) {
                        AppDatabase database = AppDatabase.Companion.getDatabase();
                        it = new LocalBookRepository(database);
                        LocalBookRepository.instance = it;
                    }
                }
            }
            return it;
        }
    }

    private LocalBookRepository(AppDatabase appDatabase) {
        database = appDatabase;
    }

    /**
     * This and the next three save methods return before anything is written: each hands its
     * arguments to a coroutine launched on GlobalScope, so the caller gets no completion signal
     * and no error from the write.
     */
    public final void replaceChapters(List<BookChapterBean> chapters) {
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveOrUpdateChaptersCoroutine(this, chapters, null));
    }

    public final void saveCollBook(CollBookBean collBookBean) {
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveCollBookCoroutine(this, collBookBean, null));
    }

    public final void saveChapters(List<BookChapterBean> chapters) {
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveOrUpdateOrAddChaptersCoroutine(this, chapters, null));
    }

    public final void saveBookRecord(BookRecordBean bookRecordBean) {
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveReadRecordCoroutine(this, bookRecordBean, null));
    }

    /**
     * Merges an incoming book into the local table, looked up by its _id through
     * queryUpdatedSince. With no local row the incoming bean is inserted as it is. Otherwise only
     * the last operation time, last chapter id and shelf flag are copied onto the first local row,
     * which is then marked shelf-synced and written back, so the rest of the local row is kept.
     */
    public final void mergeBook(CollBookBean collBookBean) {
        CollBookDao collBookDao = this.database.getCollBookDao();
        List<CollBookBean> todo = collBookDao.queryUpdatedSince(collBookBean.get_id());
        if (todo.isEmpty()) {
            collBookDao.insert(new CollBookBean[]{collBookBean});
        } else {
            CollBookBean localBean = todo.get(0);
            localBean.setLastOpTimestamp(collBookBean.getLastOpTimestamp());
            localBean.setLastChapterId(collBookBean.getLastChapterId());
            localBean.setInBookShelf(collBookBean.isInBookShelf());
            localBean.setBookShelfSynced(true);
            collBookDao.insert(new CollBookBean[]{localBean});
        }
    }

    /**
     * Puts a book on the shelf, stamps it with DateUtil.currentServerTime and flags it as not yet
     * synced. A null book is ignored, and a stored row already on the shelf causes no write, so
     * its timestamp and sync flag stay as they were.
     */
    public final void addToBookShelf(CollBookBean collBookBean) {
        if (collBookBean == null) {
            return;
        }
        CollBookDao collBookDao = this.database.getCollBookDao();
        List<CollBookBean> todo = collBookDao.queryUpdatedSince(collBookBean.get_id());
        if (!todo.isEmpty()) {
            CollBookBean bookBean = todo.get(0);
            if (!bookBean.isInBookShelf()) {
                bookBean.setInBookShelf(true);
                bookBean.setLastOpTimestamp(DateUtil.currentServerTime());
                bookBean.setBookShelfSynced(false);
                collBookDao.insert(new CollBookBean[]{bookBean});
            }
        } else {
            // With no stored row the passed bean is changed in place and inserted, so the caller's
            // own object carries the new flags.
            collBookBean.setInBookShelf(true);
            collBookBean.setLastOpTimestamp(DateUtil.currentServerTime());
            collBookBean.setBookShelfSynced(false);
            collBookDao.insert(new CollBookBean[]{collBookBean});
        }
    }

    /**
     * This and the other methods taking a Continuation are the Java form of suspend functions; the
     * returned Object is either the result or the coroutine suspended marker, which the caller
     * must pass on unchanged.
     */
    public final Object deleteBook(long bookId, Continuation<? super Unit> continuation) throws Throwable {
        return BuildersKt.withContext(Dispatchers.getIO(), new DeleteBookInShelfCoroutine(this, bookId, null), continuation);
    }

    /**
     * Removes only chapter rows for the given ids, through BookChapterDao, on the calling thread.
     */
    public final void deleteBooksSync(long... bookIds) {
        this.database.getBookChapterDao().deleteByBookIds(Arrays.copyOf(bookIds, bookIds.length));
    }

    public final Object deleteBooks(long[] bookIds, Continuation<? super Unit> continuation) throws Throwable {
        return BuildersKt.withContext(Dispatchers.getIO(), new SyncedBookHistoryCoroutine(this, bookIds, null), continuation);
    }

    public final List<CollBookBean> getUnsyncedBooks() {
        return this.database.getCollBookDao().queryUnsyncedBookShelf();
    }

    public final Object saveBook(CollBookBean collBookBean, Continuation<? super Unit> continuation) throws Throwable {
        return BuildersKt.withContext(Dispatchers.getIO(), new SaveCollBookSyncCoroutine(this, collBookBean, null), continuation);
    }

    public final Object saveBooks(CollBookBean[] collBookBeans, Continuation<? super Unit> continuation) throws Throwable {
        return BuildersKt.withContext(Dispatchers.getIO(), new SaveCollBooksSyncCoroutine(this, collBookBeans, null), continuation);
    }

    public final Object updateBook(CollBookBean collBookBean, Continuation<? super Unit> continuation) throws Throwable {
        return BuildersKt.withContext(Dispatchers.getIO(), new SaveOrUpdateRecordCoroutine(this, collBookBean, null), continuation);
    }

    public final Object updateBooks(long[] bookIds, Continuation<? super Unit> continuation) throws Throwable {
        return BuildersKt.withContext(Dispatchers.getIO(), new SyncedBookShelfCoroutine(this, bookIds, null), continuation);
    }

    public final Object syncBook(CollBookBean collBookBean, Continuation<? super Unit> continuation) throws Throwable {
        return BuildersKt.withContext(Dispatchers.getIO(), new UpdateBookInBookShelfCoroutine(this, collBookBean, null), continuation);
    }

    public final List<BookChapterBean> getChaptersByBookId(long bookId) {
        return this.database.getBookChapterDao().queryByBookId(bookId);
    }

    public final List<CollBookBean> getBooksToAdd() {
        return this.database.getCollBookDao().queryUnsyncedHistory();
    }

    /**
     * Returns the first record for the book, or null when the DAO finds none.
     */
    public final BookRecordBean getBookRecord(long bookId) {
        List<BookRecordBean> list = this.database.getBookRecordDao().queryByBookId(bookId);
        List<BookRecordBean> it = list.isEmpty() ? null : list;
        return it != null ? it.get(0) : null;
    }

    public final List<CollBookBean> getAllBooks() {
        return this.database.getCollBookDao().queryAll();
    }

    /**
     * Same first-or-null pattern as getBookRecord, with the book looked up through
     * queryUpdatedSince.
     */
    public final CollBookBean getBookById(long bookId) {
        List<CollBookBean> list = this.database.getCollBookDao().queryUpdatedSince(bookId);
        List<CollBookBean> it = list.isEmpty() ? null : list;
        return it != null ? it.get(0) : null;
    }

    public final List<CollBookBean> getBooksToDelete() {
        return this.database.getCollBookDao().queryBookShelfBooks();
    }

    public final List<CollBookBean> getLocalOnlyBooks() {
        return this.database.getCollBookDao().queryUpdatedBooks();
    }

    public final Single<List<CollBookBean>> observeBooks() {
        return this.database.getCollBookDao().observeAll();
    }

    /**
     * Writes content into the file FileUtils.getBookFile picks, replacing earlier contents because
     * FileWriter opens without append. An IOException is printed and swallowed, so the caller
     * cannot tell whether the write succeeded.
     */
    public final void writeTextFile(String folderName, String fileName, String content) {
        BufferedWriter out = null;
        File file = FileUtils.getBookFile(folderName, fileName);
        try {
            out = new BufferedWriter(new FileWriter(file));
            out.write(content);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including when opening the writer failed and out is still null.
            IoUtils.closeQuietly(out);
        }
    }
}
