/*
 * Maps a BookRecordBean's bookId, chapterId and pagePos onto a three-column INSERT OR REPLACE,
 * filling positions 1–3 in createQuery's column order. RecordDaoImpl.insert runs it inside a
 * transaction.
 */
package com.bririnor.njread.collbook;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.bririnor.njread.bean.BookRecordBean;

class RecordInsertAdapter extends EntityInsertionAdapter<BookRecordBean> {
    final RecordDaoImpl dao;

    RecordInsertAdapter(RecordDaoImpl recordDaoImpl, RoomDatabase database) {
        super(database);
        this.dao = recordDaoImpl;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, BookRecordBean entity) {
        statement.bindLong(1, entity.getBookId());
        statement.bindLong(2, entity.getChapterId());
        statement.bindLong(3, entity.getPagePos());
    }

    @Override
    public String createQuery() {
        // OR REPLACE: a row that collides on a unique key is replaced instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `BookRecordBean`(`bookId`,`chapterId`,`pagePos`) VALUES (?,?,?)";
    }
}
