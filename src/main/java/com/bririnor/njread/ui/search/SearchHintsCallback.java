/*
 * Handles the reply to the request made by SearchPresenterImpl.loadSearchHints. A successful list
 * goes to showSearchHints, and a failure is shown as a toast of the exception's message.
 */
package com.bririnor.njread.ui.search;

import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.SearchKeyword;

import java.util.List;

/**
 * Feeds the hot words into the search hints. Replies that arrive after the view detaches are
 * dropped.
 */
public final class SearchHintsCallback implements NJReadApi.ApiCallback<List<SearchKeyword>> {
	final SearchPresenterImpl presenter;

	SearchHintsCallback(SearchPresenterImpl searchPresenterImpl) {
		this.presenter = searchPresenterImpl;
	}

	@Override
	public void onSubscribe(ApiException apiException) {
		Presenter attachedView = this.presenter.getAttachedView();
		if (attachedView != null && attachedView.isAttached()) {
			this.presenter.getAttachedView().showToast(apiException.getMessage());
		}
	}

	@Override
	public void onSuccess(List<SearchKeyword> list) {
		Presenter attachedView = this.presenter.getAttachedView();
		if (attachedView != null && attachedView.isAttached()) {
			// The list is passed on unchanged. SearchFragment clears its hot words first, so a
			// null reply empties them.
			this.presenter.getAttachedView().showSearchHints(list);
		}
	}
}
