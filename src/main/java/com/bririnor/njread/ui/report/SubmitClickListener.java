/*
 * Handles the submit button. It takes the fault at ReportFragment's selectedIndex, the book and
 * chapter ids from the presenter's chapter, and the text box content, and passes them to
 * submitReport. With no valid selection, it shows a toast asking the user to choose an error type.
 */
package com.bririnor.njread.ui.report;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import com.bririnor.njread.ViewIds;
import com.bririnor.njread.bean.ChapterFault;
import com.bririnor.njread.dialog.ToastKt;

/**
 * 提交错误信息
 *
 */
final class SubmitClickListener implements View.OnClickListener {
    SubmitClickListener(final ReportFragment reportFragment) {
        this.fragment = reportFragment;
    }

    @Override
    public final void onClick(final View it) {
        if (fragment.getSelectedIndex() >= 0 && fragment.getSelectedIndex() < fragment.getItems().size()) {
            final Object selectObj = fragment.getItems().get(fragment.getSelectedIndex());
            // Both ids fall back to -1 when the presenter or its chapter is missing; with only the
            // chapter missing, the report still goes out carrying -1.
            final long bookId = fragment.getPresenter() != null && fragment.getPresenter().clearDisposables() != null
                    ? fragment.getPresenter().clearDisposables().getBookId() : -1;
            final long chapterId = fragment.getPresenter() != null && fragment.getPresenter().clearDisposables() != null
                    ? fragment.getPresenter().clearDisposables().getChapterId() : -1;
            if (selectObj instanceof ChapterFault) {
                // 提交报错
                if (fragment.getPresenter() != null) {
                    // The fault's id is sent as String.valueOf of its value.
                    final String id = String.valueOf(((ChapterFault) selectObj).getId());
                    final EditText editText = (EditText) fragment.getCachedView(ViewIds.report_help_content);
                    // A missing text box gives a null description, which the presenter turns into
                    // an empty string.
                    final Editable content = editText != null ? editText.getText() : null;
                    final String errorInfo = content != null ? content.toString() : null;
                    fragment.getPresenter().submitReport(bookId, chapterId, id, errorInfo);
                }
            }
        } else {
            ToastKt.showToast$default("请选择错误类型", null, 0, 3, null);
        }
    }

    final ReportFragment fragment;
}
