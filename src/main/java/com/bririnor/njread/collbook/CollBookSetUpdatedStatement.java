/*
 * Holds a reusable two-argument statement that sets isUpdate to 1 on one CollBookBean row.
 * Argument 1 is the new updated value and argument 2 is the row's _id.
 */
package com.bririnor.njread.collbook;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.SharedSQLiteStatement;

class CollBookSetUpdatedStatement extends SharedSQLiteStatement {
    final CollBookDaoImpl dao;

    CollBookSetUpdatedStatement(CollBookDaoImpl collBookDaoImpl, RoomDatabase database) {
        super(database);
        this.dao = collBookDaoImpl;
    }

    @Override
    public String createQuery() {
        // Example: binding (T, 42) sets isUpdate = 1 and updated = T on the row whose _id is 42,
        // and changes no row if none has that id.
        return "update CollBookBean set isUpdate = 1, updated = ?  where _id = ?";
    }
}
