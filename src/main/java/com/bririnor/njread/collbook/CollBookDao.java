package com.bririnor.njread.collbook;

import com.bririnor.njread.bean.CollBookBean;

import java.util.List;

import io.reactivex.Single;

/**
 * Operations on stored CollBookBean rows. Write methods take varargs, so several books change in
 * one call.
 */
public interface CollBookDao {
    List<CollBookBean> queryAll();

    List<CollBookBean> queryUnsyncedRemoved();

    List<CollBookBean> queryHistoryBooks();

    List<CollBookBean> queryUnsyncedBookShelf();

    List<CollBookBean> queryById(long id);

    List<CollBookBean> queryUnsyncedHistory();

    void markHistorySynced(long... ids);

    void markBookShelfSynced(long... ids);

    void insert(CollBookBean... beans);

    Single<List<CollBookBean>> observeAll();

    void update(CollBookBean... beans);
}
