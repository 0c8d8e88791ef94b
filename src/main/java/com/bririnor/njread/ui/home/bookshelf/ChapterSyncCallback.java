/*
 * Handles the server reply for one shelf book. It converts the returned BookBean into a
 * CollBookBean and merges in shelf membership from the local copy. For a logged-in user it also
 * merges the last read chapter and updates or creates the local reading record to match. It then
 * saves the book and asks the view to show that book as refreshed. On failure, the error message
 * is shown for that book while the view is attached.
 */
package com.bririnor.njread.ui.home.bookshelf;

import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.BookBean;
import com.bririnor.njread.bean.BookRecordBean;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.model.local.LocalBookRepository;
import com.bririnor.njread.prefs.AppPrefs;

public final class ChapterSyncCallback implements NJReadApi.ApiCallback<BookBean> {
    final long bookId;
    /**
     * Local copy of the book before this sync. Every use is null-checked, and a null copy counts
     * as off the shelf with no last chapter.
     */
    final CollBookBean localBook;
    final BookShelfPresenter shelf;

    ChapterSyncCallback(BookShelfPresenter bookShelfPresenter, CollBookBean collBookBean, long bookId) {
        this.shelf = bookShelfPresenter;
        this.localBook = collBookBean;
        this.bookId = bookId;
    }

    @Override
    public void onSuccess(BookBean bookBean) {
        // A null reply changes nothing: no book is saved and the view is not updated.
        if (bookBean != null) {
            CollBookBean convertToCollBookBean = bookBean.convertToCollBookBean();
            // The server knows the shelf only for a logged-in user; the tapped shelf book stays on it.
            convertToCollBookBean.setInBookShelf(convertToCollBookBean.isInBookShelf() || (localBook != null && localBook.isInBookShelf()));
            if (AppPrefs.isLoggedIn()) {
                Long localChapterId = this.localBook != null ? this.localBook.getLastChapterId() : null;
                Long remoteChapterId = convertToCollBookBean != null ? convertToCollBookBean.getLastChapterId() : null;
                // The locally read last chapter wins over the server's; the reading record follows it.
                if (localChapterId == null ? remoteChapterId != null : !localChapterId.equals(remoteChapterId)) {
                    CollBookBean collBookBean = this.localBook;
                    // Example: local 12 and remote 30 saves the book with 12; local null and
                    // remote 30 saves it with null.
                    convertToCollBookBean.setLastChapterId(collBookBean != null ? collBookBean.getLastChapterId() : null);
                    BookRecordBean bookRecord = LocalBookRepository.provider.getInstance().getBookRecord(this.bookId);
                    // The record is only touched for a positive chapter id; a null id maps to -1
                    // and is skipped, and so is 0.
                    if ((convertToCollBookBean.getLastChapterId() != null ? convertToCollBookBean.getLastChapterId().longValue() : -1) > 0) {
                        if (bookRecord != null) {
                            Long lastChapterId = convertToCollBookBean.getLastChapterId();
                            // The record is rewritten only when it points at another chapter, and
                            // then it restarts at page 0 so the old chapter's page offset is not
                            // reused.
                            if (lastChapterId == null || bookRecord.getChapterId() != lastChapterId.longValue()) {
                                bookRecord.setChapterId(convertToCollBookBean.getLastChapterId().longValue());
                                bookRecord.setPagePos(0);
                                LocalBookRepository.provider.getInstance().saveBookRecord(bookRecord);
                            }
                        } else {
                            // When no record exists yet, a new one starts at the first page of the
                            // merged chapter.
                            long recordBookId = this.bookId;
                            Long lastChapterId2 = convertToCollBookBean.getLastChapterId();
                            bookRecord = new BookRecordBean(recordBookId, lastChapterId2.longValue(), 0);
                            LocalBookRepository.provider.getInstance().saveBookRecord(bookRecord);
                        }
                    }
                }
            }
            // Saved whether or not the user is logged in, so the local store takes the server
            // fields as merged above.
            LocalBookRepository.provider.getInstance().saveCollBook(convertToCollBookBean);
            this.shelf.getView().showBookRefreshing(this.bookId);
        }
    }

    @Override
    public void onSubscribe(ApiException apiException) {
        // Error reports are dropped once the view is detached.
        if (this.shelf.getView().isAttached()) {
            this.shelf.getView().showBookStatus(this.bookId, apiException.getMessage());
        }
    }
}
