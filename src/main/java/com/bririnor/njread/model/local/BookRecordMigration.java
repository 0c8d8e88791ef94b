package com.bririnor.njread.model.local;

public final class BookRecordMigration extends a.a.b.b.a.a_2 {
    BookRecordMigration( int startVersion,  int endVersion) {
        super(startVersion, endVersion);
    }

    @Override
    public void a( a.a.b.a.b_2 database) {
        // IF NOT EXISTS leaves an existing BookRecordBean table untouched, whatever its columns.
        database.b(
                "CREATE TABLE IF NOT EXISTS `BookRecordBean` (`bookId` TEXT NOT NULL, `chapter` INTEGER NOT NULL, `pagePos` INTEGER NOT NULL, PRIMARY KEY(`bookId`))"
        );
    }
}
