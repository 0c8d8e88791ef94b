package com.bririnor.njread.model.local;

import java.util.HashMap;
import java.util.HashSet;

/**
 * Creates, drops and checks the three tables for schema version 3; the CREATE statements and the
 * checks in e() must describe the same columns.
 */
class DatabaseCallback extends a.a.b.b.i_2.a_2 {
  final AppDatabase_Impl database;
  DatabaseCallback(AppDatabase_Impl db, int version) {
    super(version);
    this.database = db;
  }
  @Override
  public void a(a.a.b.a.b_2 _db) {
    // IF NOT EXISTS makes a rerun harmless. Nullability and the primary key here must match the
    // column entries in e() exactly, or opening fails.
    _db.b("CREATE TABLE IF NOT EXISTS `CollBookBean` (`_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `author` TEXT, `category` TEXT, `summary` TEXT, `cover` TEXT, `hasCp` INTEGER NOT NULL, `latelyFollower` INTEGER NOT NULL, `retentionRation` REAL NOT NULL, `updated` INTEGER NOT NULL, `lastRead` TEXT NOT NULL, `wordSize` INTEGER NOT NULL, `chaptersCount` INTEGER NOT NULL, `lastChapter` TEXT NOT NULL, `isUpdate` INTEGER NOT NULL, `status` TEXT, `lastChapterId` INTEGER, `isInBookShelf` INTEGER NOT NULL, `lastOpTimestamp` INTEGER NOT NULL, `bookShelfSynced` INTEGER NOT NULL, `historySynced` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
    _db.b("CREATE TABLE IF NOT EXISTS `BookRecordBean` (`bookId` INTEGER NOT NULL, `chapterId` INTEGER NOT NULL, `pagePos` INTEGER NOT NULL, PRIMARY KEY(`bookId`))");
    _db.b("CREATE TABLE IF NOT EXISTS `BookChapterBean` (`_id` TEXT NOT NULL, `chapterId` INTEGER NOT NULL, `link` TEXT NOT NULL, `title` TEXT NOT NULL, `readable` INTEGER NOT NULL, `bookId` INTEGER NOT NULL, PRIMARY KEY(`_id`))");
    _db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // The hash literal must stay identical to the first one passed to the open helper in
    // AppDatabase_Impl; OR REPLACE keeps a single row for this id.
    _db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"54bbfdcf7233f00b37a841e39735aac3\")");
  }

  @Override
  public void b(a.a.b.a.b_2 _db) {
    // Drops all three tables with their rows; room_master_table is left in place.
    _db.b("DROP TABLE IF EXISTS `CollBookBean`");
    _db.b("DROP TABLE IF EXISTS `BookRecordBean`");
    _db.b("DROP TABLE IF EXISTS `BookChapterBean`");
  }

  @Override
  protected void c(a.a.b.a.b_2 _db) {
    // A null f is skipped; the size is read once before the loop.
    if (database.f != null) {
      for (int _i = 0, _size = database.f.size(); _i < _size; _i++) {
        ((a.a.b.b.g_2.b_2) database.f.get(_i)).a(_db);
      }
    }
  }

  @Override
  public void d(a.a.b.a.b_2 _db) {
    // The handle is stored on the database, and database.a runs, before any entry of f is called
    // with it.
    database.a_4 = _db;
    database.a(_db);
    if (database.f != null) {
      for (int _i = 0, _size = database.f.size(); _i < _size; _i++) {
        ((a.a.b.b.g_2.b_2) database.f.get(_i)).b(_db);
      }
    }
  }

  @Override
  protected void e(a.a.b.a.b_2 _db) {
    // Capacity 21 equals the column count. Each entry's boolean is true exactly where the CREATE
    // statement says NOT NULL, and the last argument is 1 only on the PRIMARY KEY column.
    final HashMap<String, a.a.b.b.b.b_2.a_2> _columnsCollBookBean = new HashMap<String, a.a.b.b.b.b_2.a_2>(21);
    _columnsCollBookBean.put("_id", new a.a.b.b.b.b_2.a_2("_id", "INTEGER", true, 1));
    _columnsCollBookBean.put("title", new a.a.b.b.b.b_2.a_2("title", "TEXT", true, 0));
    _columnsCollBookBean.put("author", new a.a.b.b.b.b_2.a_2("author", "TEXT", false, 0));
    _columnsCollBookBean.put("category", new a.a.b.b.b.b_2.a_2("category", "TEXT", false, 0));
    _columnsCollBookBean.put("summary", new a.a.b.b.b.b_2.a_2("summary", "TEXT", false, 0));
    _columnsCollBookBean.put("cover", new a.a.b.b.b.b_2.a_2("cover", "TEXT", false, 0));
    _columnsCollBookBean.put("hasCp", new a.a.b.b.b.b_2.a_2("hasCp", "INTEGER", true, 0));
    _columnsCollBookBean.put("latelyFollower", new a.a.b.b.b.b_2.a_2("latelyFollower", "INTEGER", true, 0));
    _columnsCollBookBean.put("retentionRation", new a.a.b.b.b.b_2.a_2("retentionRation", "REAL", true, 0));
    _columnsCollBookBean.put("updated", new a.a.b.b.b.b_2.a_2("updated", "INTEGER", true, 0));
    _columnsCollBookBean.put("lastRead", new a.a.b.b.b.b_2.a_2("lastRead", "TEXT", true, 0));
    _columnsCollBookBean.put("wordSize", new a.a.b.b.b.b_2.a_2("wordSize", "INTEGER", true, 0));
    _columnsCollBookBean.put("chaptersCount", new a.a.b.b.b.b_2.a_2("chaptersCount", "INTEGER", true, 0));
    _columnsCollBookBean.put("lastChapter", new a.a.b.b.b.b_2.a_2("lastChapter", "TEXT", true, 0));
    _columnsCollBookBean.put("isUpdate", new a.a.b.b.b.b_2.a_2("isUpdate", "INTEGER", true, 0));
    _columnsCollBookBean.put("status", new a.a.b.b.b.b_2.a_2("status", "TEXT", false, 0));
    _columnsCollBookBean.put("lastChapterId", new a.a.b.b.b.b_2.a_2("lastChapterId", "INTEGER", false, 0));
    _columnsCollBookBean.put("isInBookShelf", new a.a.b.b.b.b_2.a_2("isInBookShelf", "INTEGER", true, 0));
    _columnsCollBookBean.put("lastOpTimestamp", new a.a.b.b.b.b_2.a_2("lastOpTimestamp", "INTEGER", true, 0));
    _columnsCollBookBean.put("bookShelfSynced", new a.a.b.b.b.b_2.a_2("bookShelfSynced", "INTEGER", true, 0));
    _columnsCollBookBean.put("historySynced", new a.a.b.b.b.b_2.a_2("historySynced", "INTEGER", true, 0));
    // Both sets are empty, matching CREATE statements that declare no foreign keys or indices.
    final HashSet<a.a.b.b.b.b_2.b_3> _foreignKeysCollBookBean = new HashSet<a.a.b.b.b.b_2.b_3>(0);
    final HashSet<a.a.b.b.b.b_2.d_2> _indicesCollBookBean = new HashSet<a.a.b.b.b.b_2.d_2>(0);
    final a.a.b.b.b.b_2 _infoCollBookBean = new a.a.b.b.b.b_2("CollBookBean", _columnsCollBookBean, _foreignKeysCollBookBean, _indicesCollBookBean);
    final a.a.b.b.b.b_2 _existingCollBookBean = a.a.b.b.b.b_2.a(_db, "CollBookBean");
    // Any difference between expected and found, such as a column type changed in a CREATE but not
    // here, aborts opening with both descriptions.
    if (! _infoCollBookBean.equals(_existingCollBookBean)) {
      throw new IllegalStateException("Migration didn't properly handle CollBookBean(com.bririnor.njread.model.bean.CollBookBean).\n"
              + " Expected:\n" + _infoCollBookBean + "\n"
              + " Found:\n" + _existingCollBookBean);
    }
    final HashMap<String, a.a.b.b.b.b_2.a_2> _columnsBookRecordBean = new HashMap<String, a.a.b.b.b.b_2.a_2>(3);
    _columnsBookRecordBean.put("bookId", new a.a.b.b.b.b_2.a_2("bookId", "INTEGER", true, 1));
    _columnsBookRecordBean.put("chapterId", new a.a.b.b.b.b_2.a_2("chapterId", "INTEGER", true, 0));
    _columnsBookRecordBean.put("pagePos", new a.a.b.b.b.b_2.a_2("pagePos", "INTEGER", true, 0));
    final HashSet<a.a.b.b.b.b_2.b_3> _foreignKeysBookRecordBean = new HashSet<a.a.b.b.b.b_2.b_3>(0);
    final HashSet<a.a.b.b.b.b_2.d_2> _indicesBookRecordBean = new HashSet<a.a.b.b.b.b_2.d_2>(0);
    final a.a.b.b.b.b_2 _infoBookRecordBean = new a.a.b.b.b.b_2("BookRecordBean", _columnsBookRecordBean, _foreignKeysBookRecordBean, _indicesBookRecordBean);
    final a.a.b.b.b.b_2 _existingBookRecordBean = a.a.b.b.b.b_2.a(_db, "BookRecordBean");
    if (! _infoBookRecordBean.equals(_existingBookRecordBean)) {
      throw new IllegalStateException("Migration didn't properly handle BookRecordBean(com.bririnor.njread.model.bean.BookRecordBean).\n"
              + " Expected:\n" + _infoBookRecordBean + "\n"
              + " Found:\n" + _existingBookRecordBean);
    }
    final HashMap<String, a.a.b.b.b.b_2.a_2> _columnsBookChapterBean = new HashMap<String, a.a.b.b.b.b_2.a_2>(6);
    // Unlike the other two tables, this primary key is TEXT.
    _columnsBookChapterBean.put("_id", new a.a.b.b.b.b_2.a_2("_id", "TEXT", true, 1));
    _columnsBookChapterBean.put("chapterId", new a.a.b.b.b.b_2.a_2("chapterId", "INTEGER", true, 0));
    _columnsBookChapterBean.put("link", new a.a.b.b.b.b_2.a_2("link", "TEXT", true, 0));
    _columnsBookChapterBean.put("title", new a.a.b.b.b.b_2.a_2("title", "TEXT", true, 0));
    _columnsBookChapterBean.put("readable", new a.a.b.b.b.b_2.a_2("readable", "INTEGER", true, 0));
    _columnsBookChapterBean.put("bookId", new a.a.b.b.b.b_2.a_2("bookId", "INTEGER", true, 0));
    final HashSet<a.a.b.b.b.b_2.b_3> _foreignKeysBookChapterBean = new HashSet<a.a.b.b.b.b_2.b_3>(0);
    final HashSet<a.a.b.b.b.b_2.d_2> _indicesBookChapterBean = new HashSet<a.a.b.b.b.b_2.d_2>(0);
    final a.a.b.b.b.b_2 _infoBookChapterBean = new a.a.b.b.b.b_2("BookChapterBean", _columnsBookChapterBean, _foreignKeysBookChapterBean, _indicesBookChapterBean);
    final a.a.b.b.b.b_2 _existingBookChapterBean = a.a.b.b.b.b_2.a(_db, "BookChapterBean");
    if (! _infoBookChapterBean.equals(_existingBookChapterBean)) {
      throw new IllegalStateException("Migration didn't properly handle BookChapterBean(com.bririnor.njread.model.bean.BookChapterBean).\n"
              + " Expected:\n" + _infoBookChapterBean + "\n"
              + " Found:\n" + _existingBookChapterBean);
    }
  }
}
