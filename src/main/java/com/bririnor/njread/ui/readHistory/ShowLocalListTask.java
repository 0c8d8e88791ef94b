/*
 * Runnable that delivers the local history list found by a FetchLocalHistoryCoroutine to the
 * view's showLocalHistory.
 */
package com.bririnor.njread.ui.readHistory;

import com.bririnor.njread.ui.base.Presenter;

final class ShowLocalListTask implements Runnable {
	final com.bririnor.njread.ui.readHistory.FetchLocalHistoryCoroutine coroutine;
	final java.util.List items;
	
	ShowLocalListTask(com.bririnor.njread.ui.readHistory.FetchLocalHistoryCoroutine coroutine, java.util.List items) {
		this.coroutine = coroutine;
		this.items = items;
	}
	
	@java.lang.Override()
	public final void run() {
		// Checks attachment again when it runs, because the fragment may have been destroyed while
		// the list was being read.
		Presenter view = coroutine.getPresenter().getView();
		if (view != null && view.isAttached()) {
			coroutine.getPresenter().getView().showLocalHistory(items);
		}
	}
}
