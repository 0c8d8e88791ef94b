package com.bririnor.njread.model.local;

import com.bririnor.njread.collbook.ChapterDao;
import com.bririnor.njread.collbook.ChapterDaoImpl;
import com.bririnor.njread.collbook.CollBookDao;
import com.bririnor.njread.collbook.CollBookDaoImpl;
import com.bririnor.njread.collbook.RecordDao;
import com.bririnor.njread.collbook.RecordDaoImpl;

public class AppDatabase_Impl extends AppDatabase {
  private volatile RecordDao collBookDao;

  private volatile ChapterDao bookRecordDao;

  private volatile CollBookDao bookChapterDao;

  @Override
  protected a.a.b.a.c_2 a(a.a.b.b.a_2 configuration) {
    // The first hash must equal the one DatabaseCallback writes into room_master_table; version 3
    // matches the newest migration.
    final a.a.b.b.i_2 _openHelper = new a.a.b.b.i_2(configuration, new DatabaseCallback(this, 3),
            "54bbfdcf7233f00b37a841e39735aac3", "f2588a70c580044b911f25ecc94c5821");
    final a.a.b.a.c_2.b_2.a_2 _sqliteConfigBuilder = a.a.b.a.c_2.b_2.a(configuration.b);
    _sqliteConfigBuilder.a(configuration.c);
    _sqliteConfigBuilder.a(_openHelper);
    return configuration.a.a(_sqliteConfigBuilder.a());
  }

  @Override
  public void c() {
    // Empties all three tables but keeps their schema.
    super.a();
    final a.a.b.a.b_2 _db = super.g().a();
    try {
      super.b();
      _db.b("DELETE FROM `CollBookBean`");
      _db.b("DELETE FROM `BookRecordBean`");
      _db.b("DELETE FROM `BookChapterBean`");
      super.j();
    } finally {
      super.e();
      // Runs after the work has ended, since SQLite rejects VACUUM inside a transaction; the
      // checkpoint first copies WAL content into the main file.
      _db.d("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.r()) {
        _db.b("VACUUM");
      }
    }
  }

  @Override
  protected a.a.b.b.e_2 d() {
    // Keep these names in step with the tables created in DatabaseCallback.
    return new a.a.b.b.e_2(this, "CollBookBean","BookRecordBean","BookChapterBean");
  }

  @Override
  public RecordDao getCollBookDao() {
    // Lazy, created once per database under a lock on this; the volatile field lets the fast path
    // see a finished object.
    if (collBookDao != null) {
      return collBookDao;
    } else {
      synchronized(this) {
        if(collBookDao == null) {
          collBookDao = new RecordDaoImpl(this);
        }
        return collBookDao;
      }
    }
  }

  @Override
  public ChapterDao getBookRecordDao() {
    if (bookRecordDao != null) {
      return bookRecordDao;
    } else {
      synchronized(this) {
        if(bookRecordDao == null) {
          bookRecordDao = new ChapterDaoImpl(this);
        }
        return bookRecordDao;
      }
    }
  }

  @Override
  public CollBookDao getBookChapterDao() {
    if (bookChapterDao != null) {
      return bookChapterDao;
    } else {
      synchronized(this) {
        if(bookChapterDao == null) {
          bookChapterDao = new CollBookDaoImpl(this);
        }
        return bookChapterDao;
      }
    }
  }
}
