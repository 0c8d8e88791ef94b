/*
 * Room database exposing three DAOs as a lazily created, process-wide singleton. getInstance
 * delegates to Companion.getDatabase. On first use, getDatabase builds the database under
 * double-checked locking on the Companion object and publishes it through setInstance into the
 * volatile instance field. The builder registers the 1→2 and 2→3 migrations and allows queries on
 * the main thread.
 */
package com.bririnor.njread.model.local;

import android.content.Context;
import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;

import com.bririnor.njread.NovelReaderApp;
import com.bririnor.njread.collbook.ChapterDao;
import com.bririnor.njread.collbook.CollBookDao;
import com.bririnor.njread.collbook.RecordDao;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class AppDatabase extends RoomDatabase {

    /**
     * Volatile so a thread reading it outside the lock sees an instance fully published by another
     * thread.
     */
    private static volatile AppDatabase instance;

    public static final Companion Companion = new Companion(null);

    private static final BookRecordMigration MIGRATION_1_2 = new BookRecordMigration(1, 2);

    private static final Migration2To3 MIGRATION_2_3 = new Migration2To3(2, 3);

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private final AppDatabase buildDatabase(Context appContext) {
            RoomDatabase.Builder builder = Room.databaseBuilder(appContext,
                    AppDatabase.class, "novel_reader-db");

            // Without this, Room rejects queries issued from the main thread.
            builder.allowMainThreadQueries();
            // These let an on-disk database at version 1 or 2 be upgraded in place; for a version
            // 1 file Room runs 1→2 then 2→3 to reach version 3.
            builder.addMigrations(MIGRATION_1_2);
            builder.addMigrations(MIGRATION_2_3);


            RoomDatabase database = builder.build();
            return (AppDatabase) database;
        }


        public final AppDatabase getDatabase() {
            AppDatabase tmp = AppDatabase.instance;
            if (tmp == null) {
                // Rechecking inside the lock keeps two racing threads from each building their own
                // database.
                synchronized (Companion) {
                    tmp = AppDatabase.instance;
                    if (tmp == null) {
                        tmp = Companion.buildDatabase(NovelReaderApp.Companion.getInstance());
                        AppDatabase.setInstance(tmp);
                    }
                }
            }
            return tmp;
        }
    }
    /**
     * getDatabase publishes the built instance through this setter.
     */
    public static final void setInstance(AppDatabase database) {
        instance = database;
    }

    public static final AppDatabase getInstance() {
        return Companion.getDatabase();
    }

    public abstract CollBookDao getCollBookDao();

    public static final BookRecordMigration getMigration1To2() {
        return MIGRATION_1_2;
    }

    public static final Migration2To3 getMigration2To3() {
        return MIGRATION_2_3;
    }

    public abstract RecordDao getBookRecordDao();

    public abstract ChapterDao getBookChapterDao();
}
