/*
 * Receives the top-books reply requested by SearchPresenterImpl.clearDisposables. A successful
 * reply goes to the view as recommendations, and a failure is shown as the empty state. Both paths
 * first check that the view exists and its fragment is still alive, so replies that arrive after
 * that are dropped.
 */
package com.bririnor.njread.ui.search;

import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.BookBean;
import com.bririnor.njread.bean.CollBookBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class HotBooksCallback implements NJReadApi.ApiCallback<List<BookBean>> {
	final SearchPresenterImpl presenter;

	HotBooksCallback(SearchPresenterImpl searchPresenterImpl) {
		this.presenter = searchPresenterImpl;
	}

	@Override
	public void onSubscribe(ApiException apiException) {
		Presenter attachedView = this.presenter.getAttachedView();
		if (attachedView != null && attachedView.isAttached()) {
			// Only the exception's message reaches the view, and SearchFragment.showEmptyState
			// ignores it in favour of its fixed placeholder.
			this.presenter.getAttachedView().showEmptyState(apiException.getMessage());
		}
	}

	@Override
	public void onSuccess(List<BookBean> list) {
		Presenter attachedView = this.presenter.getAttachedView();
		if (attachedView != null && attachedView.isAttached()) {
			ArrayList<CollBookBean> arrayList;
			SearchView attachedView2 = this.presenter.getAttachedView();
			if (list != null) {
				// For any List, collectionSizeOrDefault returns its size, so 10 is never used
				// here.
				arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
				for (BookBean book : list) {
					arrayList.add(book.convertToCollBookBean());
				}
			} else {
				arrayList = null;
			}
			attachedView2.showRecommendations(arrayList);
		}
	}
}
