/*
 * Binds a book's numeric _id into a delete statement that removes the CollBookBean row with that
 * id. Room's deletion adapter compiles createQuery and calls bind once for each entity passed to
 * it.
 */
package com.bririnor.njread.collbook;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.bririnor.njread.bean.CollBookBean;

class CollBookDeleteAdapter extends EntityDeletionOrUpdateAdapter<CollBookBean> {
    final CollBookDaoImpl dao;

    CollBookDeleteAdapter(CollBookDaoImpl collBookDaoImpl, RoomDatabase database) {
        super(database);
        this.dao = collBookDaoImpl;
    }

    @Override
    public void bind(SupportSQLiteStatement statement, CollBookBean entity) {
        // _id is bound straight with bindLong, with no null branch as the string-keyed chapter
        // adapters have.
        statement.bindLong(1, entity.get_id());
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `CollBookBean` WHERE `_id` = ?";
    }
}
