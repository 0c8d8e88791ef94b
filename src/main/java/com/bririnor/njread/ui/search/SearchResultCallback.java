/*
 * Delivers one search reply to the view. The keyword and page are captured when the request is
 * made, so the view learns which request this reply answers even if the user has typed more since.
 * A failure reports only that keyword and page, and the exception itself is not passed on.
 */
package com.bririnor.njread.ui.search;

import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.BookBean;
import com.bririnor.njread.bean.CollBookBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SearchResultCallback implements NJReadApi.ApiCallback<List<BookBean>> {
	final String keyword;
	final SearchPresenterImpl presenter;
	final int page;

	SearchResultCallback(SearchPresenterImpl searchPresenterImpl, String str, int i) {
		this.presenter = searchPresenterImpl;
		this.keyword = str;
		this.page = i;
	}

	@Override
	public void onSubscribe(ApiException apiException) {
		Presenter attachedView = this.presenter.getAttachedView();
		if (attachedView != null && attachedView.isAttached()) {
			this.presenter.getAttachedView().showSearchError(this.keyword, this.page);
		}
	}

	@Override
	public void onSuccess(List<BookBean> list) {
		Presenter attachedView = this.presenter.getAttachedView();
		if (attachedView != null && attachedView.isAttached()) {
			ArrayList<CollBookBean> arrayList;
			SearchView attachedView2 = this.presenter.getAttachedView();
			if (list != null) {
				// Each BookBean is converted to a CollBookBean in a list presized to the reply. A
				// null reply stays null, which the view treats as an empty page.
				arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
				for (BookBean book : list) {
					arrayList.add(book.convertToCollBookBean());
				}
			} else {
				arrayList = null;
			}
			attachedView2.showSearchResults(this.keyword, arrayList, this.page);
		}
	}
}
