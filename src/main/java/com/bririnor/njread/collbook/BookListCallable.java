/*
 * Runs a prepared Room query against the DAO's database and maps every returned row into a
 * CollBookBean, building the full list in one pass. The caller passes in the DAO and the query.
 * call() reads columns by name, turns integer flags into booleans and keeps lastChapterId
 * nullable. The cursor is closed once mapping finishes or fails, but the query is released only
 * when this callable is finalized, so the query stays usable across repeated call() invocations.
 */
package com.bririnor.njread.collbook;

import android.database.Cursor;
import android.arch.persistence.room.RoomSQLiteQuery;

import com.bririnor.njread.bean.CollBookBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class BookListCallable
        implements Callable<List<CollBookBean>> {

    /**
     * Source of the database the query runs on; only its database field is read here.
     */
    final CollBookDaoImpl dao;
    /**
     * Prepared statement run on every call; this callable keeps it until finalize releases it.
     */
    final RoomSQLiteQuery query;

    BookListCallable(CollBookDaoImpl dao, RoomSQLiteQuery query) {
        this.dao = dao;
        this.query = query;
    }

    @Override
    public List<CollBookBean> call() {
        // Each call opens a fresh cursor, which is what lets the callable be invoked more than
        // once.
        Cursor cursor = dao.database.query(query);
        List<CollBookBean> list;
        try {
            // Column positions are resolved by name on every call. getColumnIndexOrThrow throws
            // IllegalArgumentException if a column is missing from the result, and the finally
            // block still closes the cursor.
            int idIndex = cursor.getColumnIndexOrThrow("_id");
            int titleIndex = cursor.getColumnIndexOrThrow("title");
            int authorIndex = cursor.getColumnIndexOrThrow("author");
            int categoryIndex = cursor.getColumnIndexOrThrow("category");
            int summaryIndex = cursor.getColumnIndexOrThrow("summary");
            int coverIndex = cursor.getColumnIndexOrThrow("cover");
            int hasCpIndex = cursor.getColumnIndexOrThrow("hasCp");
            int latelyFollowerIndex = cursor.getColumnIndexOrThrow("latelyFollower");
            int retentionRationIndex = cursor.getColumnIndexOrThrow("retentionRation");
            int updatedIndex = cursor.getColumnIndexOrThrow("updated");
            int lastReadIndex = cursor.getColumnIndexOrThrow("lastRead");
            int wordSizeIndex = cursor.getColumnIndexOrThrow("wordSize");
            int chaptersCountIndex = cursor.getColumnIndexOrThrow("chaptersCount");
            int lastChapterIndex = cursor.getColumnIndexOrThrow("lastChapter");
            int isUpdateIndex = cursor.getColumnIndexOrThrow("isUpdate");
            int statusIndex = cursor.getColumnIndexOrThrow("status");
            int lastChapterIdIndex = cursor.getColumnIndexOrThrow("lastChapterId");
            int isInBookShelfIndex = cursor.getColumnIndexOrThrow("isInBookShelf");
            int lastOpTimestampIndex = cursor.getColumnIndexOrThrow("lastOpTimestamp");
            int bookShelfSyncedIndex = cursor.getColumnIndexOrThrow("bookShelfSynced");
            int historySyncedIndex = cursor.getColumnIndexOrThrow("historySynced");
            // Sized to the row count up front. An empty result gives an empty list, never null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext())
            {
                long id = cursor.getLong(idIndex);
                String title = cursor.getString(titleIndex);
                String author = cursor.getString(authorIndex);
                String category = cursor.getString(categoryIndex);
                String summary = cursor.getString(summaryIndex);
                String cover = cursor.getString(coverIndex);
                boolean hasCp;
                // SQLite stores booleans as integers: any non-zero value, such as 1 or -1, maps to
                // true and 0 maps to false. The same rule applies to the other flag columns below.
                if (cursor.getInt(hasCpIndex) != 0)
                {
                    hasCp = true;
                } else
                {
                    hasCp = false;
                }
                int latelyFollower = cursor.getInt(latelyFollowerIndex);
                double retentionRation = cursor.getDouble(retentionRationIndex);
                long updated = cursor.getLong(updatedIndex);
                String lastRead = cursor.getString(lastReadIndex);
                long wordSize = cursor.getLong(wordSizeIndex);
                int chaptersCount = cursor.getInt(chaptersCountIndex);
                String lastChapter = cursor.getString(lastChapterIndex);
                boolean isUpdate;
                if (cursor.getInt(isUpdateIndex) != 0)
                {
                    isUpdate = true;
                } else
                {
                    isUpdate = false;
                }
                String status = cursor.getString(statusIndex);
                Long lastChapterId;
                // Checked before reading because a primitive getLong cannot express SQL NULL. A
                // NULL column becomes a null Long, so it stays distinct from a chapter id of 0.
                if (cursor.isNull(lastChapterIdIndex))
                {
                    lastChapterId = null;
                } else
                {
                    lastChapterId = Long.valueOf(cursor.getLong(lastChapterIdIndex));
                }
                boolean isInBookShelf;
                if (cursor.getInt(isInBookShelfIndex) != 0)
                {
                    isInBookShelf = true;
                } else
                {
                    isInBookShelf = false;
                }
                long lastOpTimestamp = cursor.getLong(lastOpTimestampIndex);
                boolean bookShelfSynced;
                if (cursor.getInt(bookShelfSyncedIndex) != 0)
                {
                    bookShelfSynced = true;
                } else
                {
                    bookShelfSynced = false;
                }
                boolean historySynced;
                if (cursor.getInt(historySyncedIndex) != 0)
                {
                    historySynced = true;
                } else
                {
                    historySynced = false;
                }
                // The argument order must match CollBookBean's parameter order exactly. Many of
                // them are same-typed strings, longs and booleans, so swapping two would still
                // compile and silently store the wrong fields.
                CollBookBean collbookbean = new CollBookBean(id, title, author, category, summary, cover, hasCp, latelyFollower, retentionRation, updated, lastRead, wordSize, chaptersCount, lastChapter, isUpdate, status, lastChapterId, isInBookShelf, lastOpTimestamp, bookShelfSynced, historySynced);
                list.add(collbookbean);
            }
        } finally {
            // Closing in finally frees the cursor even if a column lookup or read throws.
            cursor.close();
        }
        return list;
    }

    @Override
    protected void finalize()
    {
        // Release waits for garbage collection rather than following call(), because the same
        // query is reused on each invocation.
        query.release();
    }
}
