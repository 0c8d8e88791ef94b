/*
 * Page loader for a collected book whose chapter text is read from cached files and decrypted
 * before display. loadChapterList builds the chapter list from the book's stored chapters; the
 * navigation and refresh overrides then ask the listener, through onChapterListEmpty, for nearby
 * chapters whose files are not yet cached. saveReadProgress records the current chapter on the
 * book and saves it in a coroutine, and the companion's syncBookHistory runs a history collector
 * on the IO dispatcher.
 */
package com.bririnor.njread.widget.reader.page

import android.text.Html
import android.text.TextUtils
import com.orhanobut.logger.Logger
import com.bririnor.njread.bean.BookChapterBean
import com.bririnor.njread.bean.CollBookBean
import com.bririnor.njread.prefs.ContentDecryptor
import com.bririnor.njread.prefs.Constants
import com.bririnor.njread.widget.util.FileUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.BufferedReader
import java.io.File

class LocalPageLoader(pageView: PageView, collBook: CollBookBean?) : PageLoader(pageView, collBook) {
    /**
     * Builds the path from BOOK_CACHE_DIR, the book id, the chapter title and .nj, decrypts the
     * trimmed text and strips HTML markup; a missing book, a missing or empty file, or a decrypt
     * exception yields null.
     */
    override fun openPageReader(page: ChapterItem?): BufferedReader? {
        if (collBook == null) {
            return null
        }
        val path = (Constants.BOOK_CACHE_DIR + collBook!!._id
                + File.separator + page?.title
                + ".nj")
        val file = File(path)
        if (file.exists()) {
            val res = file.inputStream().buffered().reader().use { it.readText() }
            if (TextUtils.isEmpty(res))
                return null
            Logger.e("[encrypted]$res")
            val decrypt = try {
                ContentDecryptor.INSTANCE.decrypt(res.trim())
            } catch (ignore: Exception) {
                return null
            }
            Logger.e("[encrypted2]$decrypt")
            // A null decrypt result becomes an empty string, so the caller gets a reader over
            // empty text rather than null.
            return Html.fromHtml(decrypt ?: "").toString().reader().buffered()
        }
        return null
    }

    override fun isPageCached(page: ChapterItem?): Boolean {
        // Passes the same book id and chapter title that openPageReader builds its path from.
        return FileUtils.bookFileExists(collBook?._id.toString(), page?.title)
    }

    /**
     * Copies each bean's book id, chapter id, link and title into a ChapterItem, keeping the list
     * order.
     */
    private fun toPages(chapterBeanList: List<BookChapterBean>): List<ChapterItem> {
        val chapterList = ArrayList(chapterBeanList.map {
            ChapterItem(it.bookId, it.chapterId, it.link, it.title)
        })
        return chapterList
    }


    override fun onNextPage(): Boolean {
        val m = super.onNextPage()
        // While the chapter is still loading (status 1), it and its neighbours are queued for
        // download.
        if (status == PageLoader.STATUS_LOADING) {
            preloadNearby()
        }
        return m
    }

    override fun onNextChapter(): Boolean {
        val n = super.onNextChapter()
        // A laid-out chapter (status 2) preloads in the direction of travel, while a loading one
        // (status 1) queues itself and one chapter on each side.
        if (status == PageLoader.STATUS_FINISH) {
            preloadNext()
        } else if (status == PageLoader.STATUS_LOADING) {
            preloadNearby()
        }
        return n
    }

    override fun onPrevChapter(): Boolean {
        val o = super.onPrevChapter()
        if (status == PageLoader.STATUS_FINISH) {
            preloadPrevious()
        } else if (status == PageLoader.STATUS_LOADING) {
            preloadNearby()
        }
        return o
    }

    override fun refreshChapter() {
        Logger.d("[chapterRefresh] 开始")
        // Only a laid-out (status 2), titled chapter refreshes. The cached file is deleted before
        // super.refreshChapter runs, and the neighbours are queued afterwards.
        val chatper: ChapterItem? = if (chapters != null) chapters!![chapterIndex] else null
        if (!TextUtils.isEmpty(chatper?.title)) {
            if (!TextUtils.isEmpty(collBook?._id.toString()) && status == PageLoader.STATUS_FINISH) {
                FileUtils.deleteBook(collBook?._id.toString(), chatper?.title)
                super.refreshChapter()
                preloadNearby()
            }
        }
    }

    /**
     * With no book or no stored chapters it returns without setting chapterListLoaded, which
     * saveReadProgress requires.
     */
    override fun loadChapterList() {
        if (collBook == null) {
            return
        }
        val localBookChapters = collBook!!.getBookChapterList()
        if (localBookChapters.isEmpty()) {
            return
        }
        chapters = toPages(localBookChapters)
        chapterListLoaded = true
        if (mListener != null) {
            mListener!!.onChapterListLoaded(chapters!!)
        }
        if (!isChapterReady()) {
            prepareChapter()
        }
    }

    /**
     * Callbacks for syncBookHistory; SyncBookHistoryCollector calls onSyncStart first and, for a
     * logged-out user, onSyncFinished straight after.
     */
    interface HistorySyncListener {
        fun onSyncStart()
        fun onSyncError()
        fun onSyncFinished()
    }

    /**
     * Clamps the range to the chapter list, so (-1, 5) with 4 chapters becomes 0..3, then sends
     * the uncached chapters of that range, in order, to onChapterListEmpty; nothing is sent if all
     * are cached. Requires chapters to be non-null.
     */
    private fun collectUncachedPages(start: Int, end: Int) {
        var start1 = start
        var end1 = end
        if (start1 < 0) start1 = 0
        if (end1 >= chapters!!.size) end1 = chapters!!.size - 1
        val pendingPages: MutableList<ChapterItem> = ArrayList();
        for(i in start1..end1) {
            val item = chapters!![i]
            if(!isPageCached(item)) pendingPages.add(item);
        }
        if(pendingPages.isNotEmpty()) mListener?.onChapterListEmpty(pendingPages)
    }

    /**
     * Covers one chapter on each side plus the current one, clamped to the list: index 0 of 5
     * gives 0..1 and index 4 of 5 gives 3..4.
     */
    private fun preloadNearby() {
        if (mListener == null) return
        val curIndex = chapterIndex;
        var pre = curIndex;
        var next = curIndex;

        if (curIndex < chapters!!.size) {
            next = curIndex + 1;
            if (next >= chapters!!.size) next = chapters!!.size - 1;
        }
        if (curIndex != 0) {
            pre = curIndex - 1;
            if (pre < 0) pre = 0;
        }
        collectUncachedPages(pre, next);
    }

    /**
     * Covers the next chapter and the one after it, so index 2 of 10 gives 3..4; on the last
     * chapter nothing is queued, and an end equal to the size is trimmed by collectUncachedPages.
     */
    private fun preloadNext() {
        if (mListener == null) return;
        val next = chapterIndex + 1
        val nextNext = next + 1;

        if (next >= chapters!!.size) return;
        val end: Int;
        val start = next;

        if (nextNext <= chapters!!.size) {
            end = nextNext;
        } else {
            end = chapters!!.size - 1;
        }
        collectUncachedPages(start, end);
    }


    /**
     * Covers up to two chapters behind plus the current one: index 5 gives 3..5 and index 1 gives
     * 0..1.
     */
    private fun preloadPrevious() {
        if (mListener == null) return;
        val curIndex = chapterIndex;
        val prePre = curIndex - 2;
        val end = curIndex;
        var start = 0;
        if (prePre >= 0) {
            start = prePre;
        }
        collectUncachedPages(start, end);
    }

    /**
     * Only once a chapter list is loaded, stores the current chapter's id and title on the book,
     * then saves from a GlobalScope coroutine, so this returns without waiting for the save.
     */
    override fun saveReadProgress() {
        super.saveReadProgress()
        if (collBook != null && chapterListLoaded) {
            collBook!!.lastChapterId = chapters!![chapterIndex].chapterId
            collBook!!.lastRead = chapters!![chapterIndex].title

            GlobalScope.launch {
                SaveReadProgressCoroutine(this@LocalPageLoader).save()
            }
        }
    }


    companion object {
        /**
         * Runs the collector on Dispatchers.IO, so its repository read stays off the caller's
         * thread.
         */
        suspend fun syncBookHistory(historySyncListener: HistorySyncListener?) {
            withContext(Dispatchers.IO) {
                SyncBookHistoryCollector(historySyncListener).collect()
            }
        }

    }
}
