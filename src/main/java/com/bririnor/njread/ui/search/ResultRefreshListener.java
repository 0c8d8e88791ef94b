/*
 * Requests the next page of results when the user pulls up at the end of the result list.
 */
package com.bririnor.njread.ui.search;

final class ResultRefreshListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
	final SearchFragment fragment;

	ResultRefreshListener(SearchFragment searchFragment) {
		this.fragment = searchFragment;
	}

	@Override
	public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout it) {
		SearchFragment fragment = this.fragment;
		// The page is raised before the request, so the first load-more after a new keyword asks
		// for page 2.
		SearchFragment.setPage(fragment, SearchFragment.getPage(fragment) + 1);
		SearchPresenter presenter = SearchFragment.getPresenter(this.fragment);
		if (presenter != null) {
			String keyword = SearchFragment.getKeyword(this.fragment);
			if (keyword != null) {
				presenter.search(keyword, SearchFragment.getPage(this.fragment));
			} else {
				throw new NullPointerException();
			}
		}
	}
}
