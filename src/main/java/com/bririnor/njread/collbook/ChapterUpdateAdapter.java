/*
 * Binds a BookChapterBean into an UPDATE that rewrites every column of the row whose _id matches.
 * Positions 1–6 carry the new values in createQuery's SET order, and position 7 is the WHERE key.
 */
package com.bririnor.njread.collbook;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.bririnor.njread.bean.BookChapterBean;

class ChapterUpdateAdapter extends EntityDeletionOrUpdateAdapter<BookChapterBean> {
    final ChapterDaoImpl dao;

    ChapterUpdateAdapter(ChapterDaoImpl chapterDaoImpl, RoomDatabase database) {
        super(database);
        this.dao = chapterDaoImpl;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, BookChapterBean entity) {
        if (entity.get_id() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.get_id());
        }
        statement.bindLong(2, entity.getChapterId());
        if (entity.getLink() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getLink());
        }
        if (entity.getTitle() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getTitle());
        }
        statement.bindLong(5, (long) (entity.getReadable() ? 1 : 0));
        statement.bindLong(6, entity.getBookId());
        // Position 7 repeats _id as the WHERE key, so the update targets the bean's own row and
        // rewrites _id with the same value. A null _id matches no row and updates nothing.
        if (entity.get_id() == null) {
            statement.bindNull(7);
        } else {
            statement.bindString(7, entity.get_id());
        }
    }

    @Override
    public String createQuery() {
        // OR ABORT: a constraint violation aborts this statement and undoes its changes instead of
        // replacing rows.
        return "UPDATE OR ABORT `BookChapterBean` SET `_id` = ?,`chapterId` = ?,`link` = ?,`title` = ?,`readable` = ?,`bookId` = ? WHERE `_id` = ?";
    }
}
