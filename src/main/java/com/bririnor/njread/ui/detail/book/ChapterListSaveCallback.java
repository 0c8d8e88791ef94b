/*
 * Receives the chapter list response for a book and stores it through the local repository. Before
 * saving, each chapter's book id is set to the presenter's book id, so the stored chapters stay
 * keyed to the book on the detail page. A null response saves nothing, and the error callback does
 * nothing beyond its null check.
 */
package com.bririnor.njread.ui.detail.book;

import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.BookChapterBean;
import com.bririnor.njread.bean.ChapterResponse;
import com.bririnor.njread.model.local.LocalBookRepository;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class ChapterListSaveCallback implements NJReadApi.ApiCallback<ChapterResponse> {
    final BookFetchTask task;

    ChapterListSaveCallback(BookFetchTask task) {
        this.task = task;
    }

    @Override
    public void onSubscribe(ApiException thr) {
        Intrinsics.checkParameterIsNotNull(thr, "throwable");
    }

    @Override
    public void onSuccess(ChapterResponse r) {
        if (r != null) {
            ArrayList<BookChapterBean> chapters = new ArrayList<>();
            for (BookChapterBean chapter : r.getData()) {
                // Only mismatched ids are rewritten. The chapters keep their response order and
                // are saved together in one call.
                if (chapter.getBookId() != task.presenter.getBookId())
                    chapter.setBookId(task.presenter.getBookId());
                chapters.add(chapter);
            }
            LocalBookRepository.provider.getInstance().saveChapters(chapters);
        }
    }
}
