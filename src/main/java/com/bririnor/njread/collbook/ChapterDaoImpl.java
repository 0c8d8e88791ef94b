/*
 * Implements ChapterDao on a Room database. insert hands all beans to ChapterInsertAdapter inside
 * one transaction. deleteByBookIds builds an IN clause sized to the number of ids and runs it in a
 * transaction. queryByBookId maps cursor rows back to BookChapterBean objects in ascending
 * chapterId order. The adapters are built once in the constructor and share the database passed
 * in.
 */
package com.bririnor.njread.collbook;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.util.StringUtil;
import android.database.Cursor;

import com.bririnor.njread.bean.BookChapterBean;

import java.util.ArrayList;
import java.util.List;

public class ChapterDaoImpl implements ChapterDao {
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBookChapterBean;
    private final EntityInsertionAdapter __insertionAdapterOfBookChapterBean;
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfBookChapterBean;

    public ChapterDaoImpl(RoomDatabase database) {
        this.__db = database;
        // Each adapter receives this DAO and the database, and supplies its own SQL through
        // createQuery.
        this.__insertionAdapterOfBookChapterBean = new ChapterInsertAdapter(this, database);
        this.__deletionAdapterOfBookChapterBean = new ChapterDeleteAdapter(this, database);
        this.__updateAdapterOfBookChapterBean = new ChapterUpdateAdapter(this, database);
    }

    @Override
    public void insert(BookChapterBean... beans) {
        // The transaction makes a multi-bean insert all-or-nothing: if any row throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the batch back. The
        // adapter's INSERT OR REPLACE means a bean whose _id already exists overwrites that row.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfBookChapterBean.insert(beans);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void deleteByBookIds(long... bookIds) {
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("delete from BookChapterBean where bookId in (");
        // Appends one ? per id. For ids {3, 7} the SQL becomes "delete from BookChapterBean where
        // bookId in (?,?)".
        StringUtil.appendPlaceholders(stringBuilder, bookIds.length);
        stringBuilder.append(")");
        String _sql = stringBuilder.toString();
        SupportSQLiteStatement _stmt = this.__db.compileStatement(_sql);
        // SQLite bind positions start at 1, so the counter starts at 1 and advances with each id.
        int _argIndex = 1;
        for (long _item : bookIds) {
            _stmt.bindLong(_argIndex, _item);
            _argIndex++;
        }
        // Running the delete in a transaction removes the rows for all given ids together or not
        // at all.
        this.__db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<BookChapterBean> queryByBookId(long bookId) {
        // The second argument to acquire is the bind-argument count, here 1. The query object
        // comes from a pool, so it is released in the finally block below.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from BookChapterBean where bookId = ? order by chapterId asc", 1);
        _statement.bindLong(1, bookId);
        Cursor _cursor = this.__db.query(_statement);
        try {
            // Column indexes are looked up by name once, before the loop, so the mapping does not
            // depend on column order; getColumnIndexOrThrow fails at once if a column is absent.
            int _cursorIndexOfId = _cursor.getColumnIndexOrThrow("_id");
            int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapterId");
            int _cursorIndexOfLink = _cursor.getColumnIndexOrThrow("link");
            int _cursorIndexOfTitle = _cursor.getColumnIndexOrThrow("title");
            int _cursorIndexOfReadable = _cursor.getColumnIndexOrThrow("readable");
            int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("bookId");
            // Presized from getCount; with no matching rows the method returns an empty list.
            List<BookChapterBean> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String id = _cursor.getString(_cursorIndexOfId);
                long chapterId = _cursor.getLong(_cursorIndexOfChapterId);
                String link = _cursor.getString(_cursorIndexOfLink);
                String title = _cursor.getString(_cursorIndexOfTitle);
                // readable is stored as an integer: 0 maps to false, and any other value maps to
                // true.
                boolean readable = true;
                if (_cursor.getInt(_cursorIndexOfReadable) == 0) {
                    readable = false;
                }
                _result.add(new BookChapterBean(id, chapterId, link, title, readable, _cursor.getLong(_cursorIndexOfBookId)));
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled statement in finally happens on both
            // normal return and exception.
            _cursor.close();
            _statement.release();
        }
    }
}
