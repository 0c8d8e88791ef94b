/*
 * Forwards the refresh layout's pull-to-refresh gesture, including the one fired by autoRefresh,
 * to the fragment's presenter, which resets to page 1 and reloads; it does nothing while no
 * presenter is attached.
 */
package com.bririnor.njread.ui.readHistory;

final class RefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {
	final com.bririnor.njread.ui.readHistory.ReadHistoryFragment fragment;
	
	RefreshListener(com.bririnor.njread.ui.readHistory.ReadHistoryFragment fragment) {
		this.fragment = fragment;
	}
	
	@java.lang.Override()
	public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout it) {
		ReadHistoryPresenter presenter = ReadHistoryFragment.getPresenter(fragment);
		if (presenter != null) {
			presenter.refresh();
		}
	}
}
