/*
 * Stores and reads CollBookBean rows in a Room database. The write methods wrap their work in the
 * begin, mark-successful, end transaction pattern, so each call commits or rolls back as a unit.
 * Two of those methods build an IN (...) update of a sync flag at run time, sized to the ids
 * passed in. Each read method acquires a pooled RoomSQLiteQuery and looks up the twenty-one
 * columns by name. It then decodes every row by position into the CollBookBean constructor, and in
 * a finally block closes the cursor and releases the query. observeAll hands the shelf query to an
 * RxJava Single instead of running it straight away.
 */
package com.bririnor.njread.collbook;

import android.database.Cursor;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.SharedSQLiteStatement;
import android.arch.persistence.room.util.StringUtil;
import io.reactivex.Single;

import com.bririnor.njread.bean.CollBookBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Every method goes through the one database handle given to the constructor and keeps no rows of
 * its own, so each read reflects the table as it stands when the call runs.
 */
public class CollBookDaoImpl implements CollBookDao {
    /**
     * Left package-visible and not private; the adapters and the callable built here are each
     * given this DAO instance.
     */
    final RoomDatabase database;
    /**
     * Used by insert, inside that method's transaction.
     */
    private final EntityInsertionAdapter insertAdapter;
    private final EntityDeletionOrUpdateAdapter deleteAdapter;
    /**
     * Used by update, inside that method's transaction.
     */
    private final EntityDeletionOrUpdateAdapter updateAdapter;
    private final SharedSQLiteStatement clearAdapter;

    /**
     * The database field is assigned before any helper is built, so a helper that reads it back
     * through the DAO reference passed as this already finds it set.
     */
    public CollBookDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new CollBookInsertAdapter(this, database);
        this.deleteAdapter = new CollBookDeleteAdapter(this, database);
        this.updateAdapter = new CollBookUpdateAdapter(this, database);
        this.clearAdapter = new CollBookSetUpdatedStatement(this, database);
    }

    @Override
    public void insert(CollBookBean... entities) {
        // The transaction spans the whole varargs batch: for insert(a, b, c) where c fails,
        // endTransaction runs without the success mark and the writes for a and b are rolled back
        // too.
        this.database.beginTransaction();
        try {
            // Called with no arguments, this writes nothing, and the empty transaction still
            // commits.
            this.insertAdapter.insert(entities);
            // If the adapter throws, setTransactionSuccessful() is skipped and only endTransaction() runs from finally.
            this.database.setTransactionSuccessful();
        } finally {
            // Ends the transaction in both outcomes; it commits only if setTransactionSuccessful
            // was reached first.
            this.database.endTransaction();
        }
    }

    @Override
    public void update(CollBookBean... entities) {
        // Follows the same all-or-nothing rule as insert: a failure on any entity undoes the
        // updates already applied earlier in the same call.
        this.database.beginTransaction();
        try {
            // handleMultiple returns the number of rows it changed; that count is dropped here, so
            // a caller cannot tell whether any entity matched a stored row.
            this.updateAdapter.handleMultiple(entities);
            // If the adapter throws, setTransactionSuccessful() is skipped and only endTransaction() runs from finally.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    // Marks the given books as synced with the remote bookshelf.
    @Override
    public void deleteByIds(long... ids) {
        // The SQL text is rebuilt on every call because the number of placeholders must equal
        // ids.length; for ids {4, 7, 9} the statement reads "update CollBookBean set
        // bookShelfSynced = 1 where _id in (?,?,?)".
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("update CollBookBean set bookShelfSynced = 1 where _id in (");
        StringUtil.appendPlaceholders(stringBuilder, ids.length);
        stringBuilder.append(")");
        // Compiled through the database so the placeholders can then be bound one by one with
        // bindLong.
        SupportSQLiteStatement compiledStatement = this.database.compileStatement(stringBuilder.toString());
        // SQLite bind positions start at 1, so the counter does too: for {4, 7, 9}, 4 goes to
        // position 1, 7 to position 2 and 9 to position 3. A repeated id just binds the same value
        // twice, and that row is updated once.
        int index = 1;
        for (long id : ids) {
            compiledStatement.bindLong(index, id);
            index++;
        }
        // The statement is built and filled before the try block. An exception while building it
        // therefore never reaches the endTransaction() call in finally.
        this.database.beginTransaction();
        try {
            // The returned count of changed rows is ignored, so ids with no matching row pass
            // without any sign.
            compiledStatement.executeUpdateDelete();
            // setTransactionSuccessful() is reached only when executeUpdateDelete() returns without throwing. endTransaction() in finally runs on both
            // paths.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    // Marks the given books' reading history as synced.
    @Override
    public void removeFromShelf(long... ids) {
        // Built the same way as deleteByIds, with only the column name in the SQL text differing.
        // A change to the binding or transaction steps in one of the two methods has to be copied
        // to the other.
        StringBuilder stringBuilder = StringUtil.newStringBuilder();
        stringBuilder.append("update CollBookBean set historySynced = 1 where _id in (");
        StringUtil.appendPlaceholders(stringBuilder, ids.length);
        stringBuilder.append(")");
        SupportSQLiteStatement compiledStatement = this.database.compileStatement(stringBuilder.toString());
        // The same 1-based binding applies: ids {12, 30} bind 12 at position 1 and 30 at position
        // 2 of "in (?,?)".
        int index = 1;
        for (long id : ids) {
            compiledStatement.bindLong(index, id);
            index++;
        }
        // The transaction opens only after the statement has been compiled and bound.
        this.database.beginTransaction();
        try {
            // Its affected-row count is dropped, just as in deleteByIds.
            compiledStatement.executeUpdateDelete();
            // setTransactionSuccessful() is reached only when executeUpdateDelete() returns without throwing. endTransaction() in finally runs on both
            // paths.
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public List<CollBookBean> queryAll() {
        // The bare "where isInBookShelf" relies on SQLite treating any nonzero integer as true, so
        // rows storing 1 match and rows storing 0 are left out. The most recent lastOpTimestamp
        // comes first. The 0 passed to acquire means the pooled query has no arguments to bind.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from CollBookBean where isInBookShelf order by lastOpTimestamp desc", 0);
        Cursor cursor = this.database.query(query);
        try {
            // All column positions are resolved by name once, before the loop.
            // getColumnIndexOrThrow throws IllegalArgumentException if any of the twenty-one names
            // is missing from the result, and it does so before any row is read.
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_id");
            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("title");
            int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("author");
            int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("category");
            int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("summary");
            int columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("cover");
            int columnIndexOrThrow7 = cursor.getColumnIndexOrThrow("hasCp");
            int columnIndexOrThrow8 = cursor.getColumnIndexOrThrow("latelyFollower");
            int columnIndexOrThrow9 = cursor.getColumnIndexOrThrow("retentionRation");
            int columnIndexOrThrow10 = cursor.getColumnIndexOrThrow("updated");
            int columnIndexOrThrow11 = cursor.getColumnIndexOrThrow("lastRead");
            int columnIndexOrThrow12 = cursor.getColumnIndexOrThrow("wordSize");
            int columnIndexOrThrow13 = cursor.getColumnIndexOrThrow("chaptersCount");
            int columnIndexOrThrow14 = cursor.getColumnIndexOrThrow("lastChapter");
            int columnIndexOrThrow15 = cursor.getColumnIndexOrThrow("isUpdate");
            int columnIndexOrThrow16 = cursor.getColumnIndexOrThrow("status");
            int columnIndexOrThrow17 = cursor.getColumnIndexOrThrow("lastChapterId");
            int columnIndexOrThrow18 = cursor.getColumnIndexOrThrow("isInBookShelf");
            int columnIndexOrThrow19 = cursor.getColumnIndexOrThrow("lastOpTimestamp");
            int columnIndexOrThrow20 = cursor.getColumnIndexOrThrow("bookShelfSynced");
            int columnIndexOrThrow21 = cursor.getColumnIndexOrThrow("historySynced");
            // getCount only presizes the list; a query with no matching rows returns an empty,
            // non-null list.
            List<CollBookBean> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The arguments are positional and must follow the CollBookBean constructor's
                // parameter order exactly. Flag columns are stored as integers and decoded with !=
                // 0, so 1 becomes true and 0 false. lastChapterId is the only column checked with
                // isNull first, so SQL NULL there becomes a null Long rather than 0.
                arrayList.add(new CollBookBean(cursor.getLong(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3), cursor.getString(columnIndexOrThrow4), cursor.getString(columnIndexOrThrow5), cursor.getString(columnIndexOrThrow6), cursor.getInt(columnIndexOrThrow7) != 0, cursor.getInt(columnIndexOrThrow8), cursor.getDouble(columnIndexOrThrow9), cursor.getLong(columnIndexOrThrow10), cursor.getString(columnIndexOrThrow11), cursor.getLong(columnIndexOrThrow12), cursor.getInt(columnIndexOrThrow13), cursor.getString(columnIndexOrThrow14), cursor.getInt(columnIndexOrThrow15) != 0, cursor.getString(columnIndexOrThrow16), cursor.isNull(columnIndexOrThrow17) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow17)), cursor.getInt(columnIndexOrThrow18) != 0, cursor.getLong(columnIndexOrThrow19), cursor.getInt(columnIndexOrThrow20) != 0, cursor.getInt(columnIndexOrThrow21) != 0));
            }
            return arrayList;
        } finally {
            // The cursor is closed before the query object goes back to Room's pool. This finally
            // block runs both on a normal return and when a column lookup or the constructor
            // throws.
            cursor.close();
            query.release();
        }
    }

    @Override
    public Single<List<CollBookBean>> observeAll() {
        // The query is acquired when observeAll is called, but Single.fromCallable runs the
        // callable only when the Single is subscribed, and runs it again for each new subscriber.
        // The work happens on whatever thread subscribes, unless a scheduler moves it.
        return Single.fromCallable(new BookListCallable(this, RoomSQLiteQuery.acquire("select * from CollBookBean where isInBookShelf order by lastOpTimestamp desc", 0)));
    }

    // Books that have a reading record, most recently opened first.
    @Override
    public List<CollBookBean> queryUnsyncedBookShelf() {
        // The join keeps only the pairs where BookRecordBean.bookId equals CollBookBean._id. A
        // book with no record is therefore left out, and a book with two matching records would
        // appear twice in the list.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from CollBookBean join BookRecordBean where CollBookBean._id == BookRecordBean.bookId order by lastOpTimestamp desc", 0);
        Cursor cursor = this.database.query(query);
        try {
            // With select * across the join, these names are looked up in a result set that holds
            // the columns of both tables.
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_id");
            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("title");
            int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("author");
            int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("category");
            int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("summary");
            int columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("cover");
            int columnIndexOrThrow7 = cursor.getColumnIndexOrThrow("hasCp");
            int columnIndexOrThrow8 = cursor.getColumnIndexOrThrow("latelyFollower");
            int columnIndexOrThrow9 = cursor.getColumnIndexOrThrow("retentionRation");
            int columnIndexOrThrow10 = cursor.getColumnIndexOrThrow("updated");
            int columnIndexOrThrow11 = cursor.getColumnIndexOrThrow("lastRead");
            int columnIndexOrThrow12 = cursor.getColumnIndexOrThrow("wordSize");
            int columnIndexOrThrow13 = cursor.getColumnIndexOrThrow("chaptersCount");
            int columnIndexOrThrow14 = cursor.getColumnIndexOrThrow("lastChapter");
            int columnIndexOrThrow15 = cursor.getColumnIndexOrThrow("isUpdate");
            int columnIndexOrThrow16 = cursor.getColumnIndexOrThrow("status");
            int columnIndexOrThrow17 = cursor.getColumnIndexOrThrow("lastChapterId");
            int columnIndexOrThrow18 = cursor.getColumnIndexOrThrow("isInBookShelf");
            int columnIndexOrThrow19 = cursor.getColumnIndexOrThrow("lastOpTimestamp");
            int columnIndexOrThrow20 = cursor.getColumnIndexOrThrow("bookShelfSynced");
            int columnIndexOrThrow21 = cursor.getColumnIndexOrThrow("historySynced");
            // The size comes from the number of joined rows, which can exceed the number of
            // distinct books.
            List<CollBookBean> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Decoded with the same positional mapping as queryAll, so a change to the
                // CollBookBean constructor must be mirrored in each of these loops.
                arrayList.add(new CollBookBean(cursor.getLong(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3), cursor.getString(columnIndexOrThrow4), cursor.getString(columnIndexOrThrow5), cursor.getString(columnIndexOrThrow6), cursor.getInt(columnIndexOrThrow7) != 0, cursor.getInt(columnIndexOrThrow8), cursor.getDouble(columnIndexOrThrow9), cursor.getLong(columnIndexOrThrow10), cursor.getString(columnIndexOrThrow11), cursor.getLong(columnIndexOrThrow12), cursor.getInt(columnIndexOrThrow13), cursor.getString(columnIndexOrThrow14), cursor.getInt(columnIndexOrThrow15) != 0, cursor.getString(columnIndexOrThrow16), cursor.isNull(columnIndexOrThrow17) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow17)), cursor.getInt(columnIndexOrThrow18) != 0, cursor.getLong(columnIndexOrThrow19), cursor.getInt(columnIndexOrThrow20) != 0, cursor.getInt(columnIndexOrThrow21) != 0));
            }
            return arrayList;
        } finally {
            cursor.close();
            // The query is released only after the cursor is closed, as in the other readers.
            query.release();
        }
    }

    @Override
    public List<CollBookBean> queryUnsyncedHistory() {
        // Picks books on the shelf whose bookShelfSynced flag is still 0, the flag that
        // deleteByIds sets to 1. There is no order by clause, so the list comes back in whatever
        // order SQLite produces.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from CollBookBean where isInBookShelf and not bookShelfSynced", 0);
        Cursor cursor = this.database.query(query);
        try {
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_id");
            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("title");
            int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("author");
            int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("category");
            int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("summary");
            int columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("cover");
            int columnIndexOrThrow7 = cursor.getColumnIndexOrThrow("hasCp");
            int columnIndexOrThrow8 = cursor.getColumnIndexOrThrow("latelyFollower");
            int columnIndexOrThrow9 = cursor.getColumnIndexOrThrow("retentionRation");
            int columnIndexOrThrow10 = cursor.getColumnIndexOrThrow("updated");
            int columnIndexOrThrow11 = cursor.getColumnIndexOrThrow("lastRead");
            int columnIndexOrThrow12 = cursor.getColumnIndexOrThrow("wordSize");
            int columnIndexOrThrow13 = cursor.getColumnIndexOrThrow("chaptersCount");
            int columnIndexOrThrow14 = cursor.getColumnIndexOrThrow("lastChapter");
            int columnIndexOrThrow15 = cursor.getColumnIndexOrThrow("isUpdate");
            int columnIndexOrThrow16 = cursor.getColumnIndexOrThrow("status");
            int columnIndexOrThrow17 = cursor.getColumnIndexOrThrow("lastChapterId");
            int columnIndexOrThrow18 = cursor.getColumnIndexOrThrow("isInBookShelf");
            int columnIndexOrThrow19 = cursor.getColumnIndexOrThrow("lastOpTimestamp");
            int columnIndexOrThrow20 = cursor.getColumnIndexOrThrow("bookShelfSynced");
            int columnIndexOrThrow21 = cursor.getColumnIndexOrThrow("historySynced");
            List<CollBookBean> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // The flag columns decode as in queryAll, so in every row returned here the
                // bookShelfSynced argument is false and the isInBookShelf argument is true.
                arrayList.add(new CollBookBean(cursor.getLong(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3), cursor.getString(columnIndexOrThrow4), cursor.getString(columnIndexOrThrow5), cursor.getString(columnIndexOrThrow6), cursor.getInt(columnIndexOrThrow7) != 0, cursor.getInt(columnIndexOrThrow8), cursor.getDouble(columnIndexOrThrow9), cursor.getLong(columnIndexOrThrow10), cursor.getString(columnIndexOrThrow11), cursor.getLong(columnIndexOrThrow12), cursor.getInt(columnIndexOrThrow13), cursor.getString(columnIndexOrThrow14), cursor.getInt(columnIndexOrThrow15) != 0, cursor.getString(columnIndexOrThrow16), cursor.isNull(columnIndexOrThrow17) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow17)), cursor.getInt(columnIndexOrThrow18) != 0, cursor.getLong(columnIndexOrThrow19), cursor.getInt(columnIndexOrThrow20) != 0, cursor.getInt(columnIndexOrThrow21) != 0));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<CollBookBean> queryUpdatedBooks() {
        // Picks every row whose historySynced flag is 0, whether the book is on the shelf or not.
        // removeFromShelf is the method that sets this flag to 1, which removes those rows from
        // the next result.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from CollBookBean where not historySynced ", 0);
        Cursor cursor = this.database.query(query);
        try {
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_id");
            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("title");
            int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("author");
            int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("category");
            int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("summary");
            int columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("cover");
            int columnIndexOrThrow7 = cursor.getColumnIndexOrThrow("hasCp");
            int columnIndexOrThrow8 = cursor.getColumnIndexOrThrow("latelyFollower");
            int columnIndexOrThrow9 = cursor.getColumnIndexOrThrow("retentionRation");
            int columnIndexOrThrow10 = cursor.getColumnIndexOrThrow("updated");
            int columnIndexOrThrow11 = cursor.getColumnIndexOrThrow("lastRead");
            int columnIndexOrThrow12 = cursor.getColumnIndexOrThrow("wordSize");
            int columnIndexOrThrow13 = cursor.getColumnIndexOrThrow("chaptersCount");
            int columnIndexOrThrow14 = cursor.getColumnIndexOrThrow("lastChapter");
            int columnIndexOrThrow15 = cursor.getColumnIndexOrThrow("isUpdate");
            int columnIndexOrThrow16 = cursor.getColumnIndexOrThrow("status");
            int columnIndexOrThrow17 = cursor.getColumnIndexOrThrow("lastChapterId");
            int columnIndexOrThrow18 = cursor.getColumnIndexOrThrow("isInBookShelf");
            int columnIndexOrThrow19 = cursor.getColumnIndexOrThrow("lastOpTimestamp");
            int columnIndexOrThrow20 = cursor.getColumnIndexOrThrow("bookShelfSynced");
            int columnIndexOrThrow21 = cursor.getColumnIndexOrThrow("historySynced");
            List<CollBookBean> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // Every row returned here passes false for historySynced, the last constructor
                // argument.
                arrayList.add(new CollBookBean(cursor.getLong(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3), cursor.getString(columnIndexOrThrow4), cursor.getString(columnIndexOrThrow5), cursor.getString(columnIndexOrThrow6), cursor.getInt(columnIndexOrThrow7) != 0, cursor.getInt(columnIndexOrThrow8), cursor.getDouble(columnIndexOrThrow9), cursor.getLong(columnIndexOrThrow10), cursor.getString(columnIndexOrThrow11), cursor.getLong(columnIndexOrThrow12), cursor.getInt(columnIndexOrThrow13), cursor.getString(columnIndexOrThrow14), cursor.getInt(columnIndexOrThrow15) != 0, cursor.getString(columnIndexOrThrow16), cursor.isNull(columnIndexOrThrow17) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow17)), cursor.getInt(columnIndexOrThrow18) != 0, cursor.getLong(columnIndexOrThrow19), cursor.getInt(columnIndexOrThrow20) != 0, cursor.getInt(columnIndexOrThrow21) != 0));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<CollBookBean> queryBookShelfBooks() {
        // Picks rows that are off the shelf but still have bookShelfSynced 0, the opposite of
        // queryUnsyncedHistory on isInBookShelf. For example, a row with isInBookShelf 0 and
        // bookShelfSynced 0 appears here until deleteByIds is called with its id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from CollBookBean where not isInBookShelf and not bookShelfSynced", 0);
        Cursor cursor = this.database.query(query);
        try {
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_id");
            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("title");
            int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("author");
            int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("category");
            int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("summary");
            int columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("cover");
            int columnIndexOrThrow7 = cursor.getColumnIndexOrThrow("hasCp");
            int columnIndexOrThrow8 = cursor.getColumnIndexOrThrow("latelyFollower");
            int columnIndexOrThrow9 = cursor.getColumnIndexOrThrow("retentionRation");
            int columnIndexOrThrow10 = cursor.getColumnIndexOrThrow("updated");
            int columnIndexOrThrow11 = cursor.getColumnIndexOrThrow("lastRead");
            int columnIndexOrThrow12 = cursor.getColumnIndexOrThrow("wordSize");
            int columnIndexOrThrow13 = cursor.getColumnIndexOrThrow("chaptersCount");
            int columnIndexOrThrow14 = cursor.getColumnIndexOrThrow("lastChapter");
            int columnIndexOrThrow15 = cursor.getColumnIndexOrThrow("isUpdate");
            int columnIndexOrThrow16 = cursor.getColumnIndexOrThrow("status");
            int columnIndexOrThrow17 = cursor.getColumnIndexOrThrow("lastChapterId");
            int columnIndexOrThrow18 = cursor.getColumnIndexOrThrow("isInBookShelf");
            int columnIndexOrThrow19 = cursor.getColumnIndexOrThrow("lastOpTimestamp");
            int columnIndexOrThrow20 = cursor.getColumnIndexOrThrow("bookShelfSynced");
            int columnIndexOrThrow21 = cursor.getColumnIndexOrThrow("historySynced");
            List<CollBookBean> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                // In every row returned here both the isInBookShelf and bookShelfSynced arguments
                // decode to false.
                arrayList.add(new CollBookBean(cursor.getLong(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3), cursor.getString(columnIndexOrThrow4), cursor.getString(columnIndexOrThrow5), cursor.getString(columnIndexOrThrow6), cursor.getInt(columnIndexOrThrow7) != 0, cursor.getInt(columnIndexOrThrow8), cursor.getDouble(columnIndexOrThrow9), cursor.getLong(columnIndexOrThrow10), cursor.getString(columnIndexOrThrow11), cursor.getLong(columnIndexOrThrow12), cursor.getInt(columnIndexOrThrow13), cursor.getString(columnIndexOrThrow14), cursor.getInt(columnIndexOrThrow15) != 0, cursor.getString(columnIndexOrThrow16), cursor.isNull(columnIndexOrThrow17) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow17)), cursor.getInt(columnIndexOrThrow18) != 0, cursor.getLong(columnIndexOrThrow19), cursor.getInt(columnIndexOrThrow20) != 0, cursor.getInt(columnIndexOrThrow21) != 0));
            }
            return arrayList;
        } finally {
            cursor.close();
            query.release();
        }
    }

    @Override
    public List<CollBookBean> queryUpdatedSince(long id) {
        // The query has one placeholder, so acquire is told to expect one argument, and the id is
        // bound at position 1 before the query runs.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from CollBookBean where _id = ?", 1);
        // The bind has to happen before database.query, because the placeholder's value is read
        // when the query is executed.
        query.bindLong(1, id);
        Cursor cursor = this.database.query(query);
        try {
            int columnIndexOrThrow = cursor.getColumnIndexOrThrow("_id");
            int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("title");
            int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("author");
            int columnIndexOrThrow4 = cursor.getColumnIndexOrThrow("category");
            int columnIndexOrThrow5 = cursor.getColumnIndexOrThrow("summary");
            int columnIndexOrThrow6 = cursor.getColumnIndexOrThrow("cover");
            int columnIndexOrThrow7 = cursor.getColumnIndexOrThrow("hasCp");
            int columnIndexOrThrow8 = cursor.getColumnIndexOrThrow("latelyFollower");
            int columnIndexOrThrow9 = cursor.getColumnIndexOrThrow("retentionRation");
            int columnIndexOrThrow10 = cursor.getColumnIndexOrThrow("updated");
            int columnIndexOrThrow11 = cursor.getColumnIndexOrThrow("lastRead");
            int columnIndexOrThrow12 = cursor.getColumnIndexOrThrow("wordSize");
            int columnIndexOrThrow13 = cursor.getColumnIndexOrThrow("chaptersCount");
            int columnIndexOrThrow14 = cursor.getColumnIndexOrThrow("lastChapter");
            int columnIndexOrThrow15 = cursor.getColumnIndexOrThrow("isUpdate");
            int columnIndexOrThrow16 = cursor.getColumnIndexOrThrow("status");
            int columnIndexOrThrow17 = cursor.getColumnIndexOrThrow("lastChapterId");
            int columnIndexOrThrow18 = cursor.getColumnIndexOrThrow("isInBookShelf");
            int columnIndexOrThrow19 = cursor.getColumnIndexOrThrow("lastOpTimestamp");
            int columnIndexOrThrow20 = cursor.getColumnIndexOrThrow("bookShelfSynced");
            int columnIndexOrThrow21 = cursor.getColumnIndexOrThrow("historySynced");
            // The result is every row whose _id equals the argument; if no row matches, the list
            // is empty.
            List<CollBookBean> arrayList = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                arrayList.add(new CollBookBean(cursor.getLong(columnIndexOrThrow), cursor.getString(columnIndexOrThrow2), cursor.getString(columnIndexOrThrow3), cursor.getString(columnIndexOrThrow4), cursor.getString(columnIndexOrThrow5), cursor.getString(columnIndexOrThrow6), cursor.getInt(columnIndexOrThrow7) != 0, cursor.getInt(columnIndexOrThrow8), cursor.getDouble(columnIndexOrThrow9), cursor.getLong(columnIndexOrThrow10), cursor.getString(columnIndexOrThrow11), cursor.getLong(columnIndexOrThrow12), cursor.getInt(columnIndexOrThrow13), cursor.getString(columnIndexOrThrow14), cursor.getInt(columnIndexOrThrow15) != 0, cursor.getString(columnIndexOrThrow16), cursor.isNull(columnIndexOrThrow17) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow17)), cursor.getInt(columnIndexOrThrow18) != 0, cursor.getLong(columnIndexOrThrow19), cursor.getInt(columnIndexOrThrow20) != 0, cursor.getInt(columnIndexOrThrow21) != 0));
            }
            return arrayList;
        } finally {
            // Closing the cursor and then releasing the query returns the pooled object with its
            // bound id for reuse by later acquire calls.
            cursor.close();
            query.release();
        }
    }
}
