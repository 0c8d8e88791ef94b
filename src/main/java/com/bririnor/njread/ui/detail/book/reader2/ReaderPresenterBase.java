/*
 * Declares the reader presenter operations the screen calls: switching chapter, caching a list of
 * chapters, and the method that starts the initial load.
 */
package com.bririnor.njread.ui.detail.book.reader2;

import com.bririnor.njread.ui.base.BasePresenter;
import com.bririnor.njread.widget.reader.page.ChapterItem;

import java.util.List;

public abstract class ReaderPresenterBase extends BasePresenter {
    public abstract void switchChapter(long chapterId);

    public abstract void cacheChapters(List<ChapterItem> bookChapterList);

    public abstract void clearDisposables();
}
