/*
 * Room open-helper delegate for the version 3 schema, built by AppDatabase_Impl.createOpenHelper.
 * RoomOpenHelper calls createAllTables and onCreate for a new file, and dropAllTables on a
 * destructive reset. It calls validateMigration after migrations and onOpen each time the file is
 * opened. onCreate and onOpen forward to the RoomDatabase.Callback list that
 * AppDatabase_Impl.callbacks() exposes.
 */
package com.bririnor.njread.model.local;

import java.util.HashMap;
import java.util.HashSet;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

/**
 * Creates, drops and checks the three tables for schema version 3; the CREATE statements and the
 * checks in validateMigration() must describe the same columns.
 */
class DatabaseCallback extends RoomOpenHelper.Delegate {
  /**
   * The owning database, used for its callback list and its open hook.
   */
  final AppDatabase_Impl database;
  DatabaseCallback(AppDatabase_Impl db, int version) {
    // The version passed up is the schema version this delegate describes; AppDatabase_Impl passes
    // 3.
    super(version);
    this.database = db;
  }
  @Override
  public void createAllTables(SupportSQLiteDatabase _db) {
    // IF NOT EXISTS makes a rerun harmless. Nullability and the primary key here must match the
    // column entries in validateMigration() exactly, or opening fails.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `CollBookBean` (`_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `author` TEXT, `category` TEXT, `summary` TEXT, `cover` TEXT, `hasCp` INTEGER NOT NULL, `latelyFollower` INTEGER NOT NULL, `retentionRation` REAL NOT NULL, `updated` INTEGER NOT NULL, `lastRead` TEXT NOT NULL, `wordSize` INTEGER NOT NULL, `chaptersCount` INTEGER NOT NULL, `lastChapter` TEXT NOT NULL, `isUpdate` INTEGER NOT NULL, `status` TEXT, `lastChapterId` INTEGER, `isInBookShelf` INTEGER NOT NULL, `lastOpTimestamp` INTEGER NOT NULL, `bookShelfSynced` INTEGER NOT NULL, `historySynced` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
    // Identical to BookRecordMigration's statement, so a migrated file and a fresh one validate
    // alike.
    _db.execSQL("CREATE TABLE IF NOT EXISTS `BookRecordBean` (`bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `pagePos` INTEGER NOT NULL, PRIMARY KEY(`bookId`))");
    _db.execSQL("CREATE TABLE IF NOT EXISTS `BookChapterBean` (`_id` TEXT NOT NULL, `chapterId` INTEGER NOT NULL, `link` TEXT NOT NULL, `title` TEXT NOT NULL, `readable` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
    // room_master_table holds the schema identity hash in one row with a fixed id; INSERT OR
    // REPLACE overwrites that row instead of adding another.
    _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // This hash must equal the first one AppDatabase_Impl passes to RoomOpenHelper.
    _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"54bbfdcf7233f00b37a841e39735aac3\")");
  }

  @Override
  public void dropAllTables(SupportSQLiteDatabase _db) {
    // Drops only the three entity tables; room_master_table is left in place.
    _db.execSQL("DROP TABLE IF EXISTS `CollBookBean`");
    _db.execSQL("DROP TABLE IF EXISTS `BookRecordBean`");
    _db.execSQL("DROP TABLE IF EXISTS `BookChapterBean`");
  }

  @Override
  protected void onCreate(SupportSQLiteDatabase _db) {
    // A null mCallbacks is skipped; the size is read once before the loop.
    if (database.callbacks() != null) {
      for (int _i = 0, _size = database.callbacks().size(); _i < _size; _i++) {
        ((RoomDatabase.Callback) database.callbacks().get(_i)).onCreate(_db);
      }
    }
  }

  @Override
  public void onOpen(SupportSQLiteDatabase _db) {
    // The handle is stored on the database, and its invalidation tracker initialised, before any
    // entry of mCallbacks is called with it.
    database.onOpened(_db);
    if (database.callbacks() != null) {
      for (int _i = 0, _size = database.callbacks().size(); _i < _size; _i++) {
        ((RoomDatabase.Callback) database.callbacks().get(_i)).onOpen(_db);
      }
    }
  }

  @Override
  protected void validateMigration(SupportSQLiteDatabase _db) {
    // Each Column takes name, affinity, NOT NULL flag and primary-key position. Position 1 marks
    // the first (here the only) key column and 0 a non-key column. The capacity 21 equals the
    // column count.
    final HashMap<String, TableInfo.Column> _columnsCollBookBean = new HashMap<String, TableInfo.Column>(21);
    _columnsCollBookBean.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1));
    _columnsCollBookBean.put("title", new TableInfo.Column("title", "TEXT", true, 0));
    // Columns created without NOT NULL, such as author, take false here; a nullability mismatch
    // with the live table fails validation.
    _columnsCollBookBean.put("author", new TableInfo.Column("author", "TEXT", false, 0));
    _columnsCollBookBean.put("category", new TableInfo.Column("category", "TEXT", false, 0));
    _columnsCollBookBean.put("summary", new TableInfo.Column("summary", "TEXT", false, 0));
    _columnsCollBookBean.put("cover", new TableInfo.Column("cover", "TEXT", false, 0));
    _columnsCollBookBean.put("hasCp", new TableInfo.Column("hasCp", "INTEGER", true, 0));
    _columnsCollBookBean.put("latelyFollower", new TableInfo.Column("latelyFollower", "INTEGER", true, 0));
    // REAL here matches the REAL column in the CREATE statement; the affinities must agree as
    // well.
    _columnsCollBookBean.put("retentionRation", new TableInfo.Column("retentionRation", "REAL", true, 0));
    _columnsCollBookBean.put("updated", new TableInfo.Column("updated", "INTEGER", true, 0));
    _columnsCollBookBean.put("lastRead", new TableInfo.Column("lastRead", "TEXT", true, 0));
    _columnsCollBookBean.put("wordSize", new TableInfo.Column("wordSize", "INTEGER", true, 0));
    _columnsCollBookBean.put("chaptersCount", new TableInfo.Column("chaptersCount", "INTEGER", true, 0));
    _columnsCollBookBean.put("lastChapter", new TableInfo.Column("lastChapter", "TEXT", true, 0));
    _columnsCollBookBean.put("isUpdate", new TableInfo.Column("isUpdate", "INTEGER", true, 0));
    _columnsCollBookBean.put("status", new TableInfo.Column("status", "TEXT", false, 0));
    // lastChapterId is the only nullable INTEGER column in this table.
    _columnsCollBookBean.put("lastChapterId", new TableInfo.Column("lastChapterId", "INTEGER", false, 0));
    _columnsCollBookBean.put("isInBookShelf", new TableInfo.Column("isInBookShelf", "INTEGER", true, 0));
    _columnsCollBookBean.put("lastOpTimestamp", new TableInfo.Column("lastOpTimestamp", "INTEGER", true, 0));
    _columnsCollBookBean.put("bookShelfSynced", new TableInfo.Column("bookShelfSynced", "INTEGER", true, 0));
    _columnsCollBookBean.put("historySynced", new TableInfo.Column("historySynced", "INTEGER", true, 0));
    // No foreign keys and no indices are expected on this table.
    final HashSet<TableInfo.ForeignKey> _foreignKeysCollBookBean = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesCollBookBean = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoCollBookBean = new TableInfo("CollBookBean", _columnsCollBookBean, _foreignKeysCollBookBean, _indicesCollBookBean);
    // Reads the table's actual shape from the open database for comparison with the expected one.
    final TableInfo _existingCollBookBean = TableInfo.read(_db, "CollBookBean");
    // Any difference throws with both the expected and the found shape, which aborts opening the
    // database.
    if (! _infoCollBookBean.equals(_existingCollBookBean)) {
      throw new IllegalStateException("Migration didn't properly handle CollBookBean(com.bririnor.njread.model.bean.CollBookBean).\n"
              + " Expected:\n" + _infoCollBookBean + "\n"
              + " Found:\n" + _existingCollBookBean);
    }
    // Capacity 3 matches the three columns. These entries must agree with both createAllTables and
    // BookRecordMigration.
    final HashMap<String, TableInfo.Column> _columnsBookRecordBean = new HashMap<String, TableInfo.Column>(3);
    _columnsBookRecordBean.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 1));
    _columnsBookRecordBean.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 0));
    _columnsBookRecordBean.put("pagePos", new TableInfo.Column("pagePos", "INTEGER", true, 0));
    final HashSet<TableInfo.ForeignKey> _foreignKeysBookRecordBean = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesBookRecordBean = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoBookRecordBean = new TableInfo("BookRecordBean", _columnsBookRecordBean, _foreignKeysBookRecordBean, _indicesBookRecordBean);
    final TableInfo _existingBookRecordBean = TableInfo.read(_db, "BookRecordBean");
    if (! _infoBookRecordBean.equals(_existingBookRecordBean)) {
      throw new IllegalStateException("Migration didn't properly handle BookRecordBean(com.bririnor.njread.model.bean.BookRecordBean).\n"
              + " Expected:\n" + _infoBookRecordBean + "\n"
              + " Found:\n" + _existingBookRecordBean);
    }
    final HashMap<String, TableInfo.Column> _columnsBookChapterBean = new HashMap<String, TableInfo.Column>(6);
    // This table is keyed by a TEXT _id, unlike CollBookBean's INTEGER _id.
    _columnsBookChapterBean.put("_id", new TableInfo.Column("_id", "TEXT", true, 1));
    _columnsBookChapterBean.put("chapterId", new TableInfo.Column("chapterId", "INTEGER", true, 0));
    _columnsBookChapterBean.put("link", new TableInfo.Column("link", "TEXT", true, 0));
    _columnsBookChapterBean.put("title", new TableInfo.Column("title", "TEXT", true, 0));
    _columnsBookChapterBean.put("readable", new TableInfo.Column("readable", "INTEGER", true, 0));
    _columnsBookChapterBean.put("bookId", new TableInfo.Column("bookId", "INTEGER", true, 0));
    final HashSet<TableInfo.ForeignKey> _foreignKeysBookChapterBean = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesBookChapterBean = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoBookChapterBean = new TableInfo("BookChapterBean", _columnsBookChapterBean, _foreignKeysBookChapterBean, _indicesBookChapterBean);
    final TableInfo _existingBookChapterBean = TableInfo.read(_db, "BookChapterBean");
    // Same check for the chapter table: a mismatch throws and opening stops.
    if (! _infoBookChapterBean.equals(_existingBookChapterBean)) {
      throw new IllegalStateException("Migration didn't properly handle BookChapterBean(com.bririnor.njread.model.bean.BookChapterBean).\n"
              + " Expected:\n" + _infoBookChapterBean + "\n"
              + " Found:\n" + _existingBookChapterBean);
    }
  }
}
