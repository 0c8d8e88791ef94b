/*
 * Sends search, top-book and hot-word requests through NJReadApi. Each reply is routed to a
 * callback that updates the attached SearchView.
 */
package com.bririnor.njread.ui.search;

import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.prefs.AppPrefs;

import io.reactivex.disposables.Disposable;

public final class SearchPresenterImpl extends SearchPresenter {

	private Disposable disposable;
	private final SearchView view;

	public final SearchView getAttachedView() {
		return this.view;
	}

	/**
	 * Attaches itself to the view here, so the fragment gets its presenter without a separate
	 * call.
	 */
	public SearchPresenterImpl(SearchView searchView) {
		this.view = searchView;
		Presenter attachView = this.view;
		if (attachView != null) {
			attachView.attachView(this);
		}
	}

	@Override
	public void search(String str, int i) {
		// Only the latest search stays live. Disposing the previous one keeps a slower reply for
		// older text or another page from reaching the view.
		Disposable disposable2 = this.disposable;
		if (disposable2 != null) {
			disposable2.dispose();
		}
		this.disposable = NJReadApi.Companion.getINSTANCE().searchBooks(str, i, new SearchResultCallback(this, str, i), this);
	}

	@Override
	public void clearDisposables() {
		NJReadApi.Companion.getINSTANCE().fetchTopBooks(AppPrefs.getInitChannel(), new HotBooksCallback(this), this);
	}

	@Override
	public void loadSearchHints() {
		NJReadApi.Companion.getINSTANCE().fetchHotWords(new SearchHintsCallback(this), this);
	}
}
