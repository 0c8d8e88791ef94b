/*
 * Handles the server's reply to the shelf update check. It sorts the returned infos into a map of
 * books to mark and a list of local books flagged as updated, then passes both to
 * BookUpdateRunnable on the main executor. Nothing happens unless the view is attached.
 */
package com.bririnor.njread.ui.home.bookshelf;

import android.util.Log;

import com.bririnor.njread.NovelReaderApp;
import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.BookUpdateBean;
import com.bririnor.njread.bean.CollBookBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 书籍更新检查回调
 */
public final class BookUpdateCallback implements NJReadApi.ApiCallback<ArrayList<BookUpdateBean.GainUpdateInfo>> {

    final BookShelfPresenter presenter;

    /**
     * Book id to local book, built by checkUpdatedBooks from the same books it sent in the
     * request.
     */
    final HashMap localBooks;

    BookUpdateCallback(BookShelfPresenter presenter, HashMap localBooks) {
        this.presenter = presenter;
        this.localBooks = localBooks;
    }

    @Override
    public void onSubscribe(ApiException throwable) {
        // Receives the request's failure; its message is shown only on an attached view.
        BookShelfView view = this.presenter.getView();
        if (view != null && view.isAttached()) {
            this.presenter.getView().showError(throwable.getMessage());
        }
    }

    @Override
    public void onSuccess(ArrayList<BookUpdateBean.GainUpdateInfo> updateInfos) {
        BookShelfView view = this.presenter.getView();
        if (view != null && view.isAttached()) {
            // A null or empty reply posts no runnable.
            if (updateInfos != null && (!updateInfos.isEmpty())) {
                Log.i("更新",updateInfos.toString());
                ArrayList aList = new ArrayList();
                HashMap bookMap = new HashMap();
                Iterator iterator = updateInfos.iterator();
                while (iterator.hasNext()) {
                    BookUpdateBean.GainUpdateInfo info = (BookUpdateBean.GainUpdateInfo) iterator.next();
                    // showUpdate 1 puts the info in the map and flags the local book. bookUpdate 1
                    // alone only adds it to the map, and all other infos are dropped. For example,
                    // book 5 with showUpdate 1 and book 7 with only bookUpdate 1 give the map {5,
                    // 7}, plus a list holding book 5 if localBooks has it.
                    if (info.getShowUpdate() == 1) {
                        bookMap.put(info.getBookId(), info);
                        final CollBookBean book = (CollBookBean) this.localBooks.get(info.getBookId());
                        // An id the request did not contain has no local book, so its info is only
                        // kept in the map.
                        if (book != null) {
                            book.setUpdate(true);
                            aList.add(book);
                        }
                    }else if (info.getBookUpdate() == 1){
                        bookMap.put(info.getBookId(), info);
                    }
                }
                NovelReaderApp.getStore().getMainExecutor().execute(new BookUpdateRunnable(this, bookMap, aList));
            }
        }
    }

}
