/*
 * Scrolls the result list back to its first item. SearchFragment posts it after a page-1 reply
 * replaces the results, and it does nothing once the list view can no longer be found.
 */
package com.bririnor.njread.ui.search;

import android.support.v7.widget.RecyclerView;

import com.bririnor.njread.ViewIds;

final class ScrollToTopRunnable implements Runnable {
	final SearchFragment fragment;

	ScrollToTopRunnable(SearchFragment searchFragment) {
		this.fragment = searchFragment;
	}

	public final void run() {
		RecyclerView recyclerView = (RecyclerView) this.fragment.getCachedView(ViewIds.search_result_recycler);
		if (recyclerView != null) {
			recyclerView.scrollToPosition(0);
		}
	}
}
