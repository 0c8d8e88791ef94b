/*
 * Declares book-collection storage. It provides whole-table and filtered list queries, one of them
 * taking a time value, plus removal from the shelf and deletion by numeric ids. It also offers
 * bulk insert and update, and an RxJava Single that emits the full list.
 */
package com.bririnor.njread.collbook;

import com.bririnor.njread.bean.CollBookBean;

import java.util.List;

import io.reactivex.Single;

public interface CollBookDao {
    List<CollBookBean> queryAll();

    List<CollBookBean> queryBookShelfBooks();

    List<CollBookBean> queryUnsyncedBookShelf();

    List<CollBookBean> queryUnsyncedHistory();

    List<CollBookBean> queryUpdatedSince(long time);

    List<CollBookBean> queryUpdatedBooks();

    void removeFromShelf(long... ids);

    void deleteByIds(long... ids);

    void insert(CollBookBean... beans);

    Single<List<CollBookBean>> observeAll();

    void update(CollBookBean... beans);
}
