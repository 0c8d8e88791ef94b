/*
 * Binds a CollBookBean into an UPDATE OR ABORT that overwrites all 21 columns of the row with the
 * bean's _id. Room compiles createQuery once and calls bind per entity. Positions 1–21 follow
 * createQuery's SET list, and position 22 is the WHERE key. Adding or reordering a column means
 * changing both this method and the SQL string together.
 */
package com.bririnor.njread.collbook;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.bririnor.njread.bean.CollBookBean;

class CollBookUpdateAdapter extends EntityDeletionOrUpdateAdapter<CollBookBean> {
    final CollBookDaoImpl dao;

    CollBookUpdateAdapter(CollBookDaoImpl collBookDaoImpl, RoomDatabase database) {
        super(database);
        this.dao = collBookDaoImpl;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, CollBookBean entity) {
        // _id is written back into itself in the SET list and bound again at 22 as the key, so the
        // row keeps its id.
        statement.bindLong(1, entity.get_id());
        // Each nullable string is checked and bound with bindNull when absent, so the column
        // becomes SQL NULL.
        if (entity.getTitle() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, entity.getTitle());
        }
        if (entity.getAuthor() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, entity.getAuthor());
        }
        if (entity.getCategory() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, entity.getCategory());
        }
        if (entity.getSummary() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, entity.getSummary());
        }
        if (entity.getCover() == null) {
            statement.bindNull(6);
        } else {
            statement.bindString(6, entity.getCover());
        }
        // Booleans are stored as 1 or 0: hasCp here, and isUpdate, isInBookShelf, bookShelfSynced
        // and historySynced below.
        statement.bindLong(7, (long) (entity.getHasCp() ? 1 : 0));
        statement.bindLong(8, entity.getLatelyFollower());
        statement.bindDouble(9, entity.getRetentionRation());
        statement.bindLong(10, entity.getUpdated());
        if (entity.getLastRead() == null) {
            statement.bindNull(11);
        } else {
            statement.bindString(11, entity.getLastRead());
        }
        statement.bindLong(12, entity.getWordSize());
        statement.bindLong(13, entity.getChaptersCount());
        if (entity.getLastChapter() == null) {
            statement.bindNull(14);
        } else {
            statement.bindString(14, entity.getLastChapter());
        }
        statement.bindLong(15, (long) (entity.isUpdate() ? 1 : 0));
        if (entity.getStatus() == null) {
            statement.bindNull(16);
        } else {
            statement.bindString(16, entity.getStatus());
        }
        // lastChapterId may be null, so it is checked before being unboxed with longValue.
        if (entity.getLastChapterId() == null) {
            statement.bindNull(17);
        } else {
            statement.bindLong(17, entity.getLastChapterId().longValue());
        }
        statement.bindLong(18, (long) (entity.isInBookShelf() ? 1 : 0));
        statement.bindLong(19, entity.getLastOpTimestamp());
        statement.bindLong(20, (long) (entity.getBookShelfSynced() ? 1 : 0));
        statement.bindLong(21, (long) (entity.getHistorySynced() ? 1 : 0));
        // Position 22 fills the WHERE clause; if no row has this _id the statement changes nothing
        // and raises no error.
        statement.bindLong(22, entity.get_id());
    }

    @Override
    public String createQuery() {
        // OR ABORT: a constraint violation aborts this statement and undoes its change, rather
        // than replacing rows as the insert adapter does.
        return "UPDATE OR ABORT `CollBookBean` SET `_id` = ?,`title` = ?,`author` = ?,`category` = ?,`summary` = ?,`cover` = ?,`hasCp` = ?,`latelyFollower` = ?,`retentionRation` = ?,`updated` = ?,`lastRead` = ?,`wordSize` = ?,`chaptersCount` = ?,`lastChapter` = ?,`isUpdate` = ?,`status` = ?,`lastChapterId` = ?,`isInBookShelf` = ?,`lastOpTimestamp` = ?,`bookShelfSynced` = ?,`historySynced` = ? WHERE `_id` = ?";
    }
}
