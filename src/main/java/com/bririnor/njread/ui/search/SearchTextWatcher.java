/*
 * Keeps SearchFragment in step with the search field on every text change. Empty text returns the
 * screen to hot words and drops the results. Any other text starts a fresh search from page 1.
 */
package com.bririnor.njread.ui.search;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bririnor.njread.ViewIds;

public final class SearchTextWatcher implements TextWatcher {
	final SearchFragment fragment;

	SearchTextWatcher(SearchFragment searchFragment) {
		this.fragment = searchFragment;
	}

	public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
	}

	public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
		// keyword mirrors the field so that allowBackPressed and load-more see the current text.
		SearchFragment.setKeyword(this.fragment, charSequence != null ? charSequence.toString() : null);
		if (TextUtils.isEmpty(SearchFragment.getKeyword(this.fragment))) {
			View it = this.fragment.getCachedView(ViewIds.result_search_null);
			if (it != null) {
				it.setVisibility(View.GONE);
			}
			SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) this.fragment
					.getCachedView(ViewIds.result_refresh_layout);
			if (smartRefreshLayout != null) {
				smartRefreshLayout.setVisibility(View.GONE);
			}
			LinearLayout linearLayout = (LinearLayout) this.fragment
					.getCachedView(ViewIds.hot_result_layout);
			if (linearLayout != null) {
				linearLayout.setVisibility(View.VISIBLE);
			}
			ImageView imageView = (ImageView) this.fragment
					.getCachedView(ViewIds.search_edit_clear);
			if (imageView != null) {
				imageView.setVisibility(View.GONE);
			}
			// The results are dropped so that the next text does not show rows from the old
			// search.
			SearchFragment.getResultList(this.fragment).clear();
			SearchFragment.getResultAdapter(this.fragment).notifyDataSetChanged();
			return;
		}
		// New text always restarts at page 1. Each keystroke therefore sends a new page-1 search,
		// and the presenter disposes the one before it.
		SearchFragment.setPage(this.fragment, 1);
		ImageView imageView2 = (ImageView) this.fragment
				.getCachedView(ViewIds.search_edit_clear);
		if (imageView2 != null) {
			imageView2.setVisibility(View.VISIBLE);
		}
		SmartRefreshLayout smartRefreshLayout2 = (SmartRefreshLayout) this.fragment
				.getCachedView(ViewIds.result_refresh_layout);
		if (smartRefreshLayout2 != null) {
			// Undoes the no-more-data and disabled load-more state that an empty or failed later
			// page left behind, so paging works for the new text.
			smartRefreshLayout2.setNoMoreData(false);
		}
		if (smartRefreshLayout2 != null) {
			smartRefreshLayout2.setEnableLoadMore(true);
		}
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

	public void afterTextChanged(Editable editable) {
	}
}
