/*
 * Binds a BookRecordBean into an UPDATE that rewrites bookId, chapterId and pagePos on rows whose
 * bookId matches. Positions 1–3 carry the new values and position 4 is the WHERE key.
 */
package com.bririnor.njread.collbook;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.bririnor.njread.bean.BookRecordBean;

class RecordUpdateAdapter extends EntityDeletionOrUpdateAdapter<BookRecordBean> {
    final RecordDaoImpl dao;

    RecordUpdateAdapter(RecordDaoImpl recordDaoImpl, RoomDatabase database) {
        super(database);
        this.dao = recordDaoImpl;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, BookRecordBean entity) {
        statement.bindLong(1, entity.getBookId());
        statement.bindLong(2, entity.getChapterId());
        statement.bindLong(3, entity.getPagePos());
        // bookId is bound twice, as a new value and as the key, so a record is rewritten in place
        // and never moved to another book.
        statement.bindLong(4, entity.getBookId());
    }

    @Override
    public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement instead of replacing rows.
        return "UPDATE OR ABORT `BookRecordBean` SET `bookId` = ?,`chapterId` = ?,`pagePos` = ? WHERE `bookId` = ?";
    }
}
