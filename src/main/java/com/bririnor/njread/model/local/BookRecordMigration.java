/*
 * Room migration that creates the BookRecordBean table, with bookId as primary key plus chapterId
 * and pagePos columns; AppDatabase registers it for version 1 to 2.
 */
package com.bririnor.njread.model.local;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.migration.Migration;

public final class BookRecordMigration extends Migration {
    BookRecordMigration( int startVersion,  int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void migrate( SupportSQLiteDatabase database) {
        // The statement matches the BookRecordBean entries in DatabaseCallback.validateMigration;
        // if they diverge, opening after migration fails. IF NOT EXISTS lets it run on a file that
        // already has the table.
        database.execSQL(
                "CREATE TABLE IF NOT EXISTS `BookRecordBean` (`bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `pagePos` INTEGER NOT NULL, PRIMARY KEY(`bookId`))"
        );
    }
}
