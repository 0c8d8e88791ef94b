/*
 * Concrete Room database behind AppDatabase. It opens SQLite through a RoomOpenHelper that pairs a
 * version 3 DatabaseCallback with two identity hash strings. It tracks changes on the three tables
 * and hands out one lazily created implementation per DAO type. DatabaseCallback reaches back
 * through callbacks() and onOpened() when the file is created or opened.
 */
package com.bririnor.njread.model.local;

import com.bririnor.njread.collbook.ChapterDao;
import com.bririnor.njread.collbook.ChapterDaoImpl;
import com.bririnor.njread.collbook.CollBookDao;
import com.bririnor.njread.collbook.CollBookDaoImpl;
import com.bririnor.njread.collbook.RecordDao;
import com.bririnor.njread.collbook.RecordDaoImpl;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;

public class AppDatabase_Impl extends AppDatabase {
  private volatile CollBookDao collBookDao;

  private volatile RecordDao bookRecordDao;

  private volatile ChapterDao bookChapterDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first hash is the same string createAllTables stores in room_master_table, so the two
    // must change together.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(configuration, new DatabaseCallback(this, 3),
            "54bbfdcf7233f00b37a841e39735aac3", "f2588a70c580044b911f25ecc94c5821");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openHelper);
    // The configured factory builds the real open helper, with _openHelper as its callback for
    // create, upgrade and open events.
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfigBuilder.build());
  }

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes run in one transaction, so either all tables are emptied or none are.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CollBookBean`");
      _db.execSQL("DELETE FROM `BookRecordBean`");
      _db.execSQL("DELETE FROM `BookChapterBean`");
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM run after the transaction ends, even if a delete failed. VACUUM
      // is skipped while an outer transaction is still open, since SQLite cannot vacuum inside
      // one.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // DatabaseCallback reaches RoomDatabase's protected members through these two.
  java.util.List<Callback> callbacks() {
    return mCallbacks;
  }

  void onOpened(SupportSQLiteDatabase _db) {
    // Stores the open handle on RoomDatabase and starts change tracking on it.
    mDatabase = _db;
    internalInitInvalidationTracker(_db);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // These table names must match the CREATE statements in DatabaseCallback for change tracking
    // to cover them.
    return new InvalidationTracker(this, "CollBookBean","BookRecordBean","BookChapterBean");
  }

  @Override
  public CollBookDao getCollBookDao() {
    // Double-checked lazy creation: the volatile field lets the fast path skip the lock, and the
    // recheck under synchronized(this) keeps it to one CollBookDaoImpl per database.
    if (collBookDao != null) {
      return collBookDao;
    } else {
      synchronized(this) {
        if(collBookDao == null) {
          collBookDao = new CollBookDaoImpl(this);
        }
        return collBookDao;
      }
    }
  }

  @Override
  public RecordDao getBookRecordDao() {
    // Same double-checked pattern, giving one RecordDaoImpl per database.
    if (bookRecordDao != null) {
      return bookRecordDao;
    } else {
      synchronized(this) {
        if(bookRecordDao == null) {
          bookRecordDao = new RecordDaoImpl(this);
        }
        return bookRecordDao;
      }
    }
  }

  @Override
  public ChapterDao getBookChapterDao() {
    // Same double-checked pattern, giving one ChapterDaoImpl per database.
    if (bookChapterDao != null) {
      return bookChapterDao;
    } else {
      synchronized(this) {
        if(bookChapterDao == null) {
          bookChapterDao = new ChapterDaoImpl(this);
        }
        return bookChapterDao;
      }
    }
  }
}
