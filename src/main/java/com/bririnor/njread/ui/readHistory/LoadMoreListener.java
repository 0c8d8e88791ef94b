package com.bririnor.njread.ui.readHistory;

final class LoadMoreListener implements com.scwang.smartrefresh.layout.d.b_2 {
	final com.bririnor.njread.ui.readHistory.ReadHistoryFragment fragment;
	
	LoadMoreListener(com.bririnor.njread.ui.readHistory.ReadHistoryFragment fragment) {
		this.fragment = fragment;
	}
	
	@java.lang.Override()
	public final void b(com.scwang.smartrefresh.layout.a.j it) {
		// The presenter may still be null here. It advances its own page counter before it loads.
		ReadHistoryPresenter presenter = ReadHistoryFragment.getPresenter(fragment);
		if (presenter != null) {
			presenter.loadMore();
		}
	}
}
