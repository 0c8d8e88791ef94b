/*
 * Receives the outcome of ReportPresenterImpl.submitReport. Success passes the server message to
 * showSubmitSuccess, which closes the screen, while onSubscribe shows the ApiException message
 * through showErrorMessage.
 */
package com.bririnor.njread.ui.report;

import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;

/**
 * 提交反馈回调
 *
 */

public final class SubmitResultCallback implements NJReadApi.ApiCallback<String> {
    SubmitResultCallback(final ReportPresenterImpl reportPresenterImpl) {
        this.presenter = reportPresenterImpl;
    }

    @Override
    public void onSuccess(final String message) {
        // Both paths skip the view when it is null or no longer attached.
        if (this.presenter.getReportView() != null && this.presenter.getReportView().isAttached()) {
            this.presenter.getReportView().showSubmitSuccess(message);
        }
    }

    @Override
    public void onSubscribe(final ApiException throwable) {
        if (this.presenter.getReportView() != null && this.presenter.getReportView().isAttached()) {
            this.presenter.getReportView().showErrorMessage(throwable.getMessage());
        }
    }

    final ReportPresenterImpl presenter;
}
