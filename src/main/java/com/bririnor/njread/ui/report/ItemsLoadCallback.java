/*
 * Receives the fault-type list fetched by ReportPresenterImpl.loadItems and hands it to the
 * presenter's view, or shows the ApiException message when onSubscribe is called instead.
 */
package com.bririnor.njread.ui.report;

import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.ChapterFault;

import java.util.List;

/**
 * 列表加载回调
 *
 */
public final class ItemsLoadCallback implements NJReadApi.ApiCallback<List<ChapterFault>> {
    ItemsLoadCallback(final ReportPresenterImpl reportPresenterImpl) {
        this.presenter = reportPresenterImpl;
    }

    @Override
    public void onSubscribe(final ApiException throwable) {
        // Both paths first check that the view exists and is still attached, so a reply arriving
        // after the screen closes is dropped.
        if (this.presenter.getReportView() != null && this.presenter.getReportView().isAttached()) {
            this.presenter.getReportView().showMessage(throwable.getMessage());
        }
    }

    @Override
    public void onSuccess(final List<ChapterFault> t) {
        if (this.presenter.getReportView() != null && this.presenter.getReportView().isAttached()) {
            this.presenter.getReportView().showItems(t);
        }
    }

    final ReportPresenterImpl presenter;
}
