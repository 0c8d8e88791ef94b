/*
 * Merges a book fetched from the server with the locally stored copy and shows the result on the
 * detail screen. With a local copy, the fetched book keeps the shelf flag and is saved. For a
 * logged-in user it also takes over the local last chapter, and the reading record is moved to
 * that chapter or created there. Without a local copy, the fetched book is shown but not saved
 * here. Errors hide the loading state and put the message in the title.
 */
package com.bririnor.njread.ui.detail.book;

import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.BookBean;
import com.bririnor.njread.bean.BookRecordBean;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.model.local.LocalBookRepository;
import com.bririnor.njread.prefs.AppPrefs;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class BookUpdateCallback implements NJReadApi.ApiCallback<BookBean> {

    BookUpdateCallback(BookDetailPresenterImpl presenter, CollBookBean bookBean, Ref.ObjectRef<BookRecordBean> chapterRef) {
        this.presenter = presenter;
        this.bookBean = bookBean;
        this.chapterRef = chapterRef;
    }

    final BookDetailPresenterImpl presenter;
    final CollBookBean bookBean;
    final Ref.ObjectRef<BookRecordBean> chapterRef;

    @Override
    public void onSuccess(BookBean book) {
        // A null book leaves the screen as it is, including any loading indicator.
        if (book != null) {
            CollBookBean remoteBook = book.convertToCollBookBean();
            if (bookBean != null) {
                // An unchanged book needs no save or redraw, so the method returns before touching
                // the view.
                if (Intrinsics.areEqual(bookBean, remoteBook))
                    return;
                // The server knows the shelf only for a logged-in user; a book on the local shelf stays on it.
                remoteBook.setInBookShelf(remoteBook.isInBookShelf() || bookBean.isInBookShelf());

                presenter.saveBookAsync(remoteBook);

                // Example: logged in, local last chapter 42, server 57. The fetched book is set
                // back to 42, and a record pointing at any other chapter moves to chapter 42 at
                // page 0.
                if (AppPrefs.isLoggedIn()
                        && !Intrinsics.areEqual(bookBean.getLastChapterId(), remoteBook.getLastChapterId())) {

                    // Keep the locally known last chapter on the fetched book
                    remoteBook.setLastChapterId(bookBean.getLastChapterId());

                    Long lastChapterId = remoteBook.getLastChapterId();
                    // A missing id becomes -1, so only positive ids move or create a record.
                    long newChapterId = lastChapterId != null ? lastChapterId.longValue() : -1L;

                    if (newChapterId > 0) {
                        BookRecordBean chapter = chapterRef.element;
                        if (chapter != null) {
                            long oldChapterId = chapter.getChapterId();

                            lastChapterId = remoteBook.getLastChapterId();
                            if (lastChapterId == null || oldChapterId != lastChapterId.longValue()) {
                                chapter.setChapterId(remoteBook.getLastChapterId());
                                // The page position restarts at 0 because the old position
                                // belonged to another chapter.
                                chapter.setPagePos(0);
                                LocalBookRepository.provider.getInstance().saveBookRecord(chapter);
                            }
                        } else {
                            long bookId = presenter.getBookId();
                            long chapterId = remoteBook.getLastChapterId();
                            // Stored in the shared reference so that showBookDetail below receives
                            // the new record.
                            chapterRef.element = new BookRecordBean(bookId, chapterId, 0);
                            LocalBookRepository.provider.getInstance().saveBookRecord(chapterRef.element);
                        }
                    }
                }

                LocalBookRepository.provider.getInstance().saveCollBook(remoteBook);

                if (presenter.getView().isAttached()) {
                    presenter.getView().hideLoading();
                    presenter.getView().showBookDetail(remoteBook, chapterRef.element);
                }
            } else if (presenter.getView().isAttached()) {
                presenter.getView().hideLoading();
                presenter.getView().showBookDetail(remoteBook, chapterRef.element);
            }

        }
    }

    @Override
    public void onSubscribe(ApiException throwable) {
        // Error path: hides loading and shows the error message as the screen title.
        if (presenter.getView().isAttached()) {
            presenter.getView().hideLoading();
            presenter.getView().showTitle(throwable.getMessage());
        }
    }
}
