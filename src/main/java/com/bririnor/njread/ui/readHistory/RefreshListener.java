package com.bririnor.njread.ui.readHistory;

final class RefreshListener implements com.scwang.smartrefresh.layout.d.d_2 {
	final com.bririnor.njread.ui.readHistory.ReadHistoryFragment fragment;
	
	RefreshListener(com.bririnor.njread.ui.readHistory.ReadHistoryFragment fragment) {
		this.fragment = fragment;
	}
	
	@java.lang.Override()
	public final void a(com.scwang.smartrefresh.layout.a.j it) {
		// The presenter stays null until ReadHistoryPresenterImpl is created, so a pull before
		// that does nothing.
		ReadHistoryPresenter presenter = ReadHistoryFragment.getPresenter(fragment);
		if (presenter != null) {
			presenter.refresh();
		}
	}
}
