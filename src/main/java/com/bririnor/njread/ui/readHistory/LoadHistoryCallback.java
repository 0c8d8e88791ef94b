/*
 * Receives the result of one remote read-history page request made by
 * ReadHistoryPresenterImpl.loadPage and remembers which page it was for. A successful list is
 * converted to CollBookBean items and passed to the view's showHistoryPage. onSubscribe instead
 * makes the presenter load the local history. Both paths do nothing once the view is missing or no
 * longer attached.
 */
package com.bririnor.njread.ui.readHistory;

import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.SyncReadHistoryBean;
import com.bririnor.njread.ui.base.Presenter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LoadHistoryCallback implements NJReadApi.ApiCallback {
	final com.bririnor.njread.ui.readHistory.ReadHistoryPresenterImpl presenter;
	final int page;
	
	LoadHistoryCallback(com.bririnor.njread.ui.readHistory.ReadHistoryPresenterImpl presenter, int page) {
		this.presenter = presenter;
		this.page = page;
	}
	
	@Override
	public void onSubscribe(ApiException throwable) {
		Presenter view = presenter.getView();
		if (view != null && view.isAttached()) {
			presenter.loadLocalHistory();
		}
	}
	
	public void onSuccess(List<SyncReadHistoryBean> list) {
		Presenter view = presenter.getView();
		if (view != null && view.isAttached()) {
			ReadHistoryView historyView = presenter.getView();
			List collBooks;
			if (list != null) {
				// For a List, collectionSizeOrDefault returns its size, so the capacity matches
				// the input; 10 is used only for iterables that have no size.
				Collection collection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
				Iterator<SyncReadHistoryBean> iterator = list.iterator();
				while (iterator.hasNext()) {
					collection.add(iterator.next().convertCollBookBean());
				}
				collBooks = CollectionsKt.toList((Iterable) collection);
			} else {
				// A null body is passed on as null, and showHistoryPage handles that the same way
				// as an empty page.
				collBooks = null;
			}
			historyView.showHistoryPage(collBooks, page);
		}
	}
	
	@Override
	public void onSuccess(Object o) {
		// Untyped entry point called by the API; it casts the result to List and delegates to the
		// typed overload.
		onSuccess((List) o);
	}
}
