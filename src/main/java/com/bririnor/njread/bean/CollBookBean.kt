/*
 * Holds one book's metadata plus a private chapter list that is filled after construction and read
 * back either raw or converted to reader chapter items. Equality uses the id and update time, and
 * while AppPrefs reports a login it also needs the same last chapter id and shelf flag. mergeNew
 * refreshes the bean in place from a newer copy of the same book. The show functions switch to
 * units of ten thousand at 10000.
 */
package com.bririnor.njread.bean

import com.bririnor.njread.prefs.AppPrefs
import com.bririnor.njread.widget.reader.page.ChapterItem
import java.io.Serializable
import java.math.BigDecimal

//书籍的详细实体类，存放书籍的基本信息，章节信息存在BookChapterBean里
data
class CollBookBean(
        val _id: Long, //书籍id
        var title: String = "", //书名
        var author: String? = "", //作者
        var category: String? = "",
        var summary: String? = "", //简介
        var cover: String? = "", //封面图片的连接
        var hasCp: Boolean = false,

        var latelyFollower: Int = 0, //追书人气
        var retentionRation: Double = 0.0, //读者留存率

        var updated: Long = 0, //最近更新
        var lastRead: String = "", //最近阅读
        var wordSize: Long = 0, //字数
        var chaptersCount: Int = 0, //章节数
        var lastChapter: String = "", //最新章节
        var isUpdate: Boolean = false,
        var status: String? = "",
        var lastChapterId: Long? = -1,
        var isInBookShelf: Boolean = false,
        var lastOpTimestamp: Long = 0L,
        var bookShelfSynced: Boolean = true,
        var historySynced: Boolean = true
) : Serializable {

    var isSelectShelf: Boolean = false
    /**
     * Kept out of the constructor, so the generated toString and copy ignore it, and a copy starts
     * with an empty list.
     */
    private var bookChapters: ArrayList<BookChapterBean> = arrayListOf()

    /**
     * Appends, so passing the same chapters twice stores them twice.
     */
    fun addBookChapterList(chapters: List<BookChapterBean>) {
        bookChapters.addAll(chapters)
    }

    /**
     * Replaces the list with a new ArrayList, so later changes to the argument do not reach this
     * bean.
     */
    fun bindBookChapterList(chapters: List<BookChapterBean>) {
        bookChapters = ArrayList(chapters)
    }

    /**
     * While logged out, beans with a different lastChapterId or shelf flag still count as equal.
     */
    override fun equals(other: Any?): Boolean {
        var result = false
        if (other is CollBookBean) {
            val o = other
            if (_id == o._id && updated == other.updated) {
                result = !AppPrefs.isLoggedIn() ||
                        (lastChapterId == other.lastChapterId && isInBookShelf == other.isInBookShelf)
            }
        }
        return result
    }

    /**
     * Returns the backing list, not a copy; a later bindBookChapterList leaves the caller holding
     * the old list.
     */
    fun getBookChapterList(): List<BookChapterBean> = bookChapters

    fun getTxtChapterList(): List<ChapterItem> {
        return ArrayList<ChapterItem>(bookChapters.size).apply {
            bookChapters.forEach {
                add(it.convertToTxtChapter())
            }
        }
    }

    fun isShowFollowerNum(): Boolean {
        return latelyFollower >= 10000
    }

    /**
     * Hashes only _id and updated, which equal beans share in both login states.
     */
    override fun hashCode(): Int {
        var result = _id.hashCode()
        result = 31 * result + updated.hashCode()
        return result
    }

    /**
     * Ignores null or another book's id; lastRead, lastChapter, isUpdate, lastOpTimestamp, the
     * sync flags and chapters are left as they are.
     */
    fun mergeNew(other: CollBookBean?) {
        if (other == null || _id != other._id) {
            return
        }
        if (title != other.title) {
            title = other.title
        }
        if (author != other.author) {
            author = other.author
        }
        if (category != other.category) {
            category = other.category
        }
        if (summary != other.summary) {
            summary = other.summary
        }
        if (cover != other.cover) {
            cover = other.cover
        }
        if (hasCp != other.hasCp) {
            hasCp = other.hasCp
        }
        if (latelyFollower != other.latelyFollower) {
            latelyFollower = other.latelyFollower
        }
        if (retentionRation != other.retentionRation) {
            retentionRation = other.retentionRation
        }
        if (updated != other.updated) {
            updated = other.updated
        }
        if (wordSize != other.wordSize) {
            wordSize = other.wordSize
        }
        if (chaptersCount != other.chaptersCount) {
            chaptersCount = other.chaptersCount
        }
        if (status != other.status) {
            status = other.status
        }
        // A null or negative id in other, such as the default -1, never overwrites a known last
        // chapter.
        if ((other.lastChapterId ?: -1) >= 0 && lastChapterId != other.lastChapterId) {
            lastChapterId = other.lastChapterId
        }
        if (isInBookShelf != other.isInBookShelf) {
            isInBookShelf = other.isInBookShelf
        }
    }

    /**
     * Below 10000 the plain count; otherwise ten-thousands with one decimal and no unit, e.g.
     * 123456 gives 12.3456, rounded half up to "12.3".
     */
    fun showFollower(): String {
        return if (latelyFollower < 10000) {
            "$latelyFollower"
        } else {
            BigDecimal(latelyFollower)
                    .divide(BigDecimal(10000))
                    .setScale(1, BigDecimal.ROUND_HALF_UP)
                    .toString()
        }
    }

    /**
     * Same rounding as showFollower with unit text added, e.g. 15000 gives "1.5万人气".
     */
    fun showFollowerMoods(): String {
        return if (latelyFollower < 10000) {
            "${latelyFollower}人气"
        } else {
            "${BigDecimal(latelyFollower)
                    .divide(BigDecimal(10000))
                    .setScale(1, BigDecimal.ROUND_HALF_UP)}万人气"
        }
    }

    fun showStatusWithWordSize(): String {
        return "$status | ${showWordSize()}"
    }

    /**
     * Division by 10000 always ends in a finite decimal, so divide needs no scale; e.g. 25550
     * gives 2.555, rounded to "2.6万字".
     */
    fun showWordSize(): String {
        return if (wordSize < 10000) {
            "${wordSize}字"
        } else {
            "${BigDecimal(wordSize)
                    .divide(BigDecimal(10000))
                    .setScale(1, BigDecimal.ROUND_HALF_UP)}万字"
        }
    }
}
