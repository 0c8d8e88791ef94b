/*
 * Forwards the refresh layout's load-more gesture to the fragment's presenter, which advances its
 * page counter and requests the next page; the gesture is ignored while no presenter is attached.
 */
package com.bririnor.njread.ui.readHistory;

final class LoadMoreListener implements com.scwang.smart.refresh.layout.listener.OnLoadMoreListener {
	final com.bririnor.njread.ui.readHistory.ReadHistoryFragment fragment;
	
	LoadMoreListener(com.bririnor.njread.ui.readHistory.ReadHistoryFragment fragment) {
		this.fragment = fragment;
	}
	
	@java.lang.Override()
	public final void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout it) {
		ReadHistoryPresenter presenter = ReadHistoryFragment.getPresenter(fragment);
		if (presenter != null) {
			presenter.loadMore();
		}
	}
}
