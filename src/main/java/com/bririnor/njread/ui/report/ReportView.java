/*
 * Methods the presenter's callbacks use to show fault types, messages, errors and submit success;
 * attachView and isAttached come from the Presenter parent interface.
 */
package com.bririnor.njread.ui.report;

import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.bean.ChapterFault;

import java.util.List;

/**
 * 报错界面
 *
 */
public interface ReportView extends Presenter<ReportPresenter> {
    void showMessage(final String message);

    void showItems(final List<ChapterFault> items);

    void showErrorMessage(final String message);

    void showSubmitSuccess(final String message);
}
