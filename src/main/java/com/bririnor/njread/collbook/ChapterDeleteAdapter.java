/*
 * Binds a chapter's string _id into a delete statement that removes the BookChapterBean row with
 * that _id. Room's deletion adapter compiles createQuery and calls bind once per entity.
 */
package com.bririnor.njread.collbook;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.bririnor.njread.bean.BookChapterBean;

class ChapterDeleteAdapter extends EntityDeletionOrUpdateAdapter<BookChapterBean> {
    final ChapterDaoImpl dao;

    ChapterDeleteAdapter(ChapterDaoImpl chapterDaoImpl, RoomDatabase database) {
        super(database);
        this.dao = chapterDaoImpl;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, BookChapterBean entity) {
        // A null _id is bound as SQL NULL, and "= NULL" matches no row, so such an entity deletes
        // nothing.
        if (entity.get_id() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, entity.get_id());
        }
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `BookChapterBean` WHERE `_id` = ?";
    }
}
