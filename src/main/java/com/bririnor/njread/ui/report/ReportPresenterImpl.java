/*
 * Links the report view to NJReadApi. loadItems fetches fault types into ItemsLoadCallback,
 * submitReport sends the report to SubmitResultCallback, and both callbacks reach the view through
 * getReportView.
 */
package com.bririnor.njread.ui.report;

import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.widget.reader.page.ChapterItem;

/**
 * 报错逻辑层
 *
 */
public final class ReportPresenterImpl extends ReportPresenter {


    @Override
    public void submitReport(final long bookId, final long chapterId, final String id, final String errorInfo) {
        // A null description is sent as an empty string.
        NJReadApi.reportError$default(NJReadApi.Companion.getINSTANCE(), bookId, chapterId, id, errorInfo == null ? "" : errorInfo, new SubmitResultCallback(this), null, 32, null);
    }

    @Override
    public void loadItems() {
        NJReadApi.fetchChapterFaults$default(NJReadApi.Companion.getINSTANCE(), new ItemsLoadCallback(this), null, 2, null);
    }

    @Override
    public ChapterItem clearDisposables() {
        return this.chapter;
    }

    public final ReportView getReportView() {
        return this.reportView;
    }

    /**
     * The constructor attaches itself to the view, so creating the presenter is enough to connect
     * both.
     */
    public ReportPresenterImpl(final ReportView reportView, final ChapterItem chapter) {
        this.reportView = reportView;
        this.chapter = chapter;
        ReportView reportView2 = this.reportView;
        if (reportView2 != null) {
            reportView2.attachView(this);
        }
    }

    private final ReportView reportView;
    private final ChapterItem chapter;
}
