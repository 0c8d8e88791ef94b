/*
 * Defines what the search fragment asks of its presenter: paged search, the clearDisposables
 * request, and hot-word loading.
 */
package com.bririnor.njread.ui.search;

import com.bririnor.njread.ui.base.BasePresenter;

public abstract class SearchPresenter extends BasePresenter {

	public abstract void search(String str, int i);

	public abstract void clearDisposables();

	public abstract void loadSearchHints();
}
