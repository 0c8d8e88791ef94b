/*
 * Binds a record's bookId into a delete statement that removes every BookRecordBean row with that
 * bookId. Room's deletion adapter compiles createQuery and calls bind once per entity.
 */
package com.bririnor.njread.collbook;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.bririnor.njread.bean.BookRecordBean;

class RecordDeleteAdapter extends EntityDeletionOrUpdateAdapter<BookRecordBean> {
    final RecordDaoImpl dao;

    RecordDeleteAdapter(RecordDaoImpl recordDaoImpl, RoomDatabase database) {
        super(database);
        this.dao = recordDaoImpl;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, BookRecordBean entity) {
        statement.bindLong(1, entity.getBookId());
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `BookRecordBean` WHERE `bookId` = ?";
    }
}
