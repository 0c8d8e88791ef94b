/*
 * Implements RecordDao on a Room database. insert and update each pass every bean to their adapter
 * inside one transaction. queryByBookId reads BookRecordBean rows for a book id back from a
 * cursor. The adapters are built once in the constructor and share the database passed in.
 */
package com.bririnor.njread.collbook;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.bririnor.njread.bean.BookRecordBean;

import java.util.ArrayList;
import java.util.List;

public class RecordDaoImpl implements RecordDao {
    private final EntityDeletionOrUpdateAdapter __deletionAdapterOfBookRecordBean;
    private final EntityInsertionAdapter __insertionAdapterOfBookRecordBean;
    private final RoomDatabase __db;
    private final EntityDeletionOrUpdateAdapter __updateAdapterOfBookRecordBean;

    public RecordDaoImpl(RoomDatabase database) {
        this.__db = database;
        this.__insertionAdapterOfBookRecordBean = new RecordInsertAdapter(this, database);
        this.__deletionAdapterOfBookRecordBean = new RecordDeleteAdapter(this, database);
        this.__updateAdapterOfBookRecordBean = new RecordUpdateAdapter(this, database);
    }

    @Override
    public void insert(BookRecordBean... beans) {
        // All beans go in one transaction; if any insert throws, setTransactionSuccessful is
        // skipped and endTransaction rolls the whole batch back.
        this.__db.beginTransaction();
        try {
            this.__insertionAdapterOfBookRecordBean.insert(beans);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public void update(BookRecordBean... beans) {
        this.__db.beginTransaction();
        try {
            // handleMultiple binds and runs the update once per bean. A bean whose bookId matches
            // no row changes nothing, and the batch still commits.
            this.__updateAdapterOfBookRecordBean.handleMultiple(beans);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override
    public List<BookRecordBean> queryByBookId(long bookId) {
        // Takes one bind argument, the book id. The query object is pooled and is released in the
        // finally block.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("select * from BookRecordBean where bookId = ?", 1);
        _statement.bindLong(1, bookId);
        Cursor _cursor = this.__db.query(_statement);
        try {
            // Column indexes are resolved by name once, before the loop; getColumnIndexOrThrow
            // throws if a column is missing.
            int _cursorIndexOfBookId = _cursor.getColumnIndexOrThrow("bookId");
            int _cursorIndexOfChapterId = _cursor.getColumnIndexOrThrow("chapterId");
            int _cursorIndexOfPagePos = _cursor.getColumnIndexOrThrow("pagePos");
            List<BookRecordBean> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                // bookId and chapterId are read as long and pagePos as int; with no matching rows
                // the result is an empty list.
                _result.add(new BookRecordBean(_cursor.getLong(_cursorIndexOfBookId), _cursor.getLong(_cursorIndexOfChapterId), _cursor.getInt(_cursorIndexOfPagePos)));
            }
            return _result;
        } finally {
            // Cursor close and statement release run in finally, so the pooled query is returned
            // even if mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
