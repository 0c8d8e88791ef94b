/*
 * Maps a BookChapterBean onto a six-column INSERT OR REPLACE. ChapterDaoImpl.insert runs it inside
 * a transaction. bind fills positions 1–6 in the same order as the column list in createQuery, so
 * changing one means changing the other.
 */
package com.bririnor.njread.collbook;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.bririnor.njread.bean.BookChapterBean;

class ChapterInsertAdapter extends EntityInsertionAdapter<BookChapterBean> {
    final ChapterDaoImpl dao;

    ChapterInsertAdapter(ChapterDaoImpl chapterDaoImpl, RoomDatabase database) {
        super(database);
        this.dao = chapterDaoImpl;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, BookChapterBean entity) {
        // Each nullable string is checked and bound with bindNull when absent, so the column
        // stores SQL NULL.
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
        // SQLite has no boolean type, so readable is stored as 1 or 0; queryByBookId reads 0 back
        // as false.
        statement.bindLong(5, (long) (entity.getReadable() ? 1 : 0));
        statement.bindLong(6, entity.getBookId());
    }

    @Override
    public String createQuery() {
        // OR REPLACE: if a row collides on a unique key, such as an existing _id, it is replaced
        // by this one instead of failing the insert.
        return "INSERT OR REPLACE INTO `BookChapterBean`(`_id`,`chapterId`,`link`,`title`,`readable`,`bookId`) VALUES (?,?,?,?,?,?)";
    }
}
