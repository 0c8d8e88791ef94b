/*
 * Handles taps on the search box's clear button: emptying the field fires SearchTextWatcher, which
 * resets the screen to hot words, and then the tapped button itself is hidden.
 */
package com.bririnor.njread.ui.search;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import com.bririnor.njread.ViewIds;

final class ClearClickListener implements View.OnClickListener {
	final SearchFragment fragment;

	ClearClickListener(SearchFragment searchFragment) {
		this.fragment = searchFragment;
	}

	public final void onClick(View view) {
		AppCompatEditText appCompatEditText = (AppCompatEditText) this.fragment.getCachedView(ViewIds.search_edit);
		if (appCompatEditText != null) {
			appCompatEditText.setText("");
		}
		view.setVisibility(View.GONE);
	}
}
