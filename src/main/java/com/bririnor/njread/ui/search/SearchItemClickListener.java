/*
 * Handles a tap on a hot word. A word without a link is put into the search field, which starts a
 * search through SearchTextWatcher. A word with a link is handed to RouteHandler.
 */
package com.bririnor.njread.ui.search;

import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;

import com.bririnor.njread.RouteHandler;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.adapter.HotSearchBinder;
import com.bririnor.njread.bean.SearchKeyword;

public final class SearchItemClickListener implements HotSearchBinder.HotSearchListener {
	final SearchFragment fragment;

	SearchItemClickListener(SearchFragment searchFragment) {
		this.fragment = searchFragment;
	}

	@Override
	public void onItemClick(SearchKeyword searchKeyword) {
		if (TextUtils.isEmpty(searchKeyword.getLink())) {
			AppCompatEditText appCompatEditText = (AppCompatEditText) this.fragment
					.getCachedView(ViewIds.search_edit);
			if (appCompatEditText != null) {
				Editable text = appCompatEditText.getText();
				if (text != null) {
					// The title goes in at the start, ahead of any text already there: the title
					// "new" over "abc" gives "newabc".
					text.insert(0, searchKeyword.getTitle());
					return;
				}
				return;
			}
			return;
		}
		RouteHandler.handleUrl(searchKeyword.getLink());
	}
}
