/*
 * Declares the presenter operations that ReportFragment and its listeners call: submitting a
 * report, loading fault types, and returning the chapter being reported.
 */
package com.bririnor.njread.ui.report;

import com.bririnor.njread.ui.base.BasePresenter;
import com.bririnor.njread.widget.reader.page.ChapterItem;

/**
 * 报错逻辑层
 *
 */
public abstract class ReportPresenter extends BasePresenter {
    public abstract void submitReport(final long bookId, final long chapterId, final String id, final String errorInfo);

    public abstract void loadItems();

    public abstract ChapterItem clearDisposables();
}
