/*
 * Lists what the presenter's callbacks call to push results, errors, recommendations, hot words
 * and messages into the UI. The int argument is the result page.
 */
package com.bririnor.njread.ui.search;

import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.bean.SearchKeyword;

import java.util.List;

public interface SearchView extends Presenter<SearchPresenter> {

	void showSearchError(String str, int i);

	void showSearchResults(String str, List<CollBookBean> list, int i);

	void showRecommendations(List<CollBookBean> list);

	void showSearchHints(List<? extends SearchKeyword> list);

	void showEmptyState(String str);

	void showToast(String str);
}
