/*
 * Fetches new-book rank pages for a fixed channel, 10 per page. Each loadPage call sends its own
 * SubNewBookLoadCallback, which carries the page number and reaches the view through
 * clearDisposables. The constructor attaches this presenter to the view.
 */
package com.bririnor.njread.ui.newBook.sub;

import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.ui.base.Presenter;

public final class SubNewBookPresenterImpl extends SubNewBookPresenter {

    private final SubNewBookView view;

    private final int channelId;

    private final int pageSize;

    @Override
    public void loadPage(int page) {
        // The presenter itself is also passed to the request, along with a callback bound to this
        // page.
        NJReadApi.Companion.getINSTANCE().fetchNewBookRank(page, pageSize, channelId, (NJReadApi.ApiCallback)
                        (new SubNewBookLoadCallback(this, page)), this);
    }

    public final SubNewBookView clearDisposables() {
        return this.view;
    }

    public SubNewBookPresenterImpl(SubNewBookView view, int channelId) {
        super();
        this.view = view;
        this.channelId = channelId;
        // Fixed at 10; every request asks for this many books.
        this.pageSize = 10;
        Presenter attachedView = this.view;
        if (attachedView != null) {
            attachedView.attachView(this);
        }

    }
}
