/*
 * Declares what the book detail screen asks of its presenter: fetching the detail with or without
 * a loading indicator, starting to read, and clearing disposables. It also provides a static
 * bridge that fills in the default for showLoading.
 */
package com.bririnor.njread.ui.detail.book;

import com.bririnor.njread.ui.base.BasePresenter;

public abstract class BookDetailPresenter extends BasePresenter {

    public abstract void fetchBookDetail(boolean showLoading);

    public abstract void clearDisposables();

    public abstract void startReading();

    // Default-argument bridge: bit 0 of mask selects the default showLoading = false.
    public static void fetchBookDetail(BookDetailPresenter bookDetailPresenter, boolean showLoading, int mask, Object object)
    {
        // A non-null last argument is rejected before anything is fetched.
        if (object != null)
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchBookDetail");
        // With mask 1 and showLoading true, the call becomes fetchBookDetail(false); with mask 0,
        // the passed value is kept.
        if ((mask & 1) != 0)
            showLoading = false;
        bookDetailPresenter.fetchBookDetail(showLoading);
    }
}
