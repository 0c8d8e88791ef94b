/*
 * Loads the book's stored data on the presenter's io executor and decides how the reader starts. A
 * book missing locally is fetched from the server through ChapterContentCallback. A stored chapter
 * list that is empty, or whose size differs from the book's chapter count, is refetched through
 * the presenter. Otherwise the stored list is bound, the target chapter is located, and
 * ChapterSelectRunnable posts the result to the main executor.
 */
package com.bririnor.njread.ui.detail.book.reader2;

import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.BookChapterBean;
import com.bririnor.njread.bean.BookRecordBean;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.model.local.LocalBookRepository;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

// 定义一个加载数据的线程
final class ChapterLoadTask implements Runnable {
    final ReaderPresenter presenter;

    ChapterLoadTask(ReaderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void run() {
        Presenter view = this.presenter.getView();
        if (view != null && view.isAttached()) {
            Ref.IntRef chapterIndex = new Ref.IntRef();
            chapterIndex.element = -1;
            CollBookBean collBook = LocalBookRepository.provider.getInstance().getBookById(this.presenter.getBookId());
            List chapters = LocalBookRepository.provider.getInstance().getChaptersByBookId(this.presenter.getBookId());
            BookRecordBean recordBean = LocalBookRepository.provider.getInstance().getBookRecord(this.presenter.getBookId());
            if (collBook == null) {
                NJReadApi.Companion.getINSTANCE().fetchBookInfo(this.presenter.getBookId(), new ChapterContentCallback(this, chapters), this.presenter);
            } else {
                // Without a requested chapter or a reading record, the book's last chapter id
                // becomes the target, or -1 when it is null. This must run before the list fetch
                // and the index search, since both read the presenter's chapter id.
                if (ReaderPresenter.getChapterIdOf(this.presenter) == -1 && recordBean == null) {
                    Long lastChapterId = collBook.getLastChapterId();
                    ReaderPresenter.setChapterIdOf(this.presenter, lastChapterId != null ? lastChapterId.longValue() : (long) -1);
                }
                // For example, a book counting 120 chapters with 118 stored triggers a fresh list
                // fetch.
                if (collBook.getChaptersCount() != chapters.size() || chapters.isEmpty()) {
                    ReaderPresenter.loadChapterListOf(this.presenter, collBook, chapters);
                    return;
                }
                collBook.bindBookChapterList(chapters);
                int index = 0;
                Iterable iterable = chapters;
                for (Object item : iterable) {
                    int index2 = index + 1;
                    if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    BookChapterBean bookChapterBean = (BookChapterBean) item;
                    // The last chapter with a matching id wins; no match keeps -1.
                    if (ReaderPresenter.getChapterIdOf(this.presenter) == bookChapterBean.getChapterId()) {
                        chapterIndex.element = index;
                    }
                    index = index2;
                }
                ReaderPresenter.getConfig(this.presenter).getMainExecutor().execute(new ChapterSelectRunnable(this, collBook, chapterIndex));
            }
        }
    }
}
