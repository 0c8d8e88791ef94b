/*
 * Drives the read-history screen, tracking the current remote page and choosing between the server
 * and the local store. refresh resets to page 1 and then either requests that page, for a
 * logged-in user, or loads the local history through a coroutine. Remote pages come back through
 * LoadHistoryCallback, and local lists reach the view's showLocalHistory.
 */
package com.bririnor.njread.ui.readHistory;

import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.prefs.AppPrefs;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class ReadHistoryPresenterImpl extends com.bririnor.njread.ui.readHistory.ReadHistoryPresenter {
    private final com.bririnor.njread.ui.readHistory.ReadHistoryView view;
    /**
     * Number of the last remote page requested, starting at 1; refresh resets it, and loadMore
     * increments it before each request.
     */
    private int page;
    
    public ReadHistoryPresenterImpl(com.bririnor.njread.ui.readHistory.ReadHistoryView view) {
        this.view = view;
        ReadHistoryView view1 = this.view;
        if (view1 != null) {
            view1.attachView(this);
        }
        page = 1;
    }
    
    private final void loadPage(int pageNum) {
        // Requests pageNum with a page size of 10; the callback keeps pageNum so the view can tell
        // a first page from an appended one.
        NJReadApi.fetchCategoryBooks$default(NJReadApi.Companion.getINSTANCE(), pageNum, Integer.valueOf(10),
                new LoadHistoryCallback(this, pageNum), null, 8, null);
    }
    
    @java.lang.Override()
    public void loadLocalHistory() {
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FetchLocalHistoryCoroutine(this, null));
    }
    
    @java.lang.Override()
    public void loadMore() {
        page++;
        loadPage(page);
    }
    
    @java.lang.Override()
    public void refresh() {
        page = 1;
        // Launched on GlobalScope without being awaited, so it runs alongside the page or local
        // load started below.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshReadHistoryCoroutine(null));
        // Logged-in users get their history from the server, others the local one
        if (AppPrefs.isLoggedIn()) {
            loadPage(page);
        } else {
            loadLocalHistory();
        }
    }
    
    public final com.bririnor.njread.ui.readHistory.ReadHistoryView getView() {
        return view;
    }
}
