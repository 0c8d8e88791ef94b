/*
 * Runs the search screen: hot words, a paged result list, a no-result view, and a recommendation
 * list that is filled after a first-page search fails. SearchTextWatcher turns typing into
 * presenter searches, and the presenter's callbacks call the show methods here. Page and keyword
 * are shared with the listener classes through static accessors. All views are reached through
 * getCachedView, which is cleared in onDestroyView. Results and first-page errors are applied only
 * while the field still holds text, so a late reply cannot reopen a search the user has cleared.
 */
package com.bririnor.njread.ui.search;

import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.adapter.BookImageTextBinder;
import com.bririnor.njread.adapter.HotSearchBinder;
import com.bririnor.njread.adapter.SearchHotRankAdapter;
import com.bririnor.njread.ui.base.ToolbarFragment;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.bean.SearchKeyword;
import com.bririnor.njread.dialog.ActivityStateKt;
import com.bririnor.njread.dialog.ToastKt;
import com.bririnor.njread.widget.EmptyRecyclerView;

import java.util.HashMap;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public final class SearchFragment extends ToolbarFragment implements SearchView {

	/**
	 * Each adapter is bound to its Items list in onViewCreated and must be notified after that
	 * list changes.
	 */
	private final MultiTypeAdapter hotWordAdapter = new MultiTypeAdapter();
	private final MultiTypeAdapter resultAdapter = new MultiTypeAdapter();
	private final MultiTypeAdapter recommendAdapter = new MultiTypeAdapter();
	private final Items recommendList = new Items();
	private final Items hotWordList = new Items();
	private final Items resultList = new Items();
	/**
	 * Binder for result rows. showSearchResults hands it the keyword of each reply, and a failed
	 * first page resets it to empty.
	 */
	private final BookImageTextBinder keywordHistory = new BookImageTextBinder();
	/**
	 * Maps a view id to its View. getCachedView fills it lazily, and it stays null until the first
	 * lookup.
	 */
	private HashMap viewCache;
	private SearchPresenter presenter;
	/**
	 * The result page to request next. SearchTextWatcher resets it to 1 for each new text, and
	 * ResultRefreshListener raises it by one.
	 */
	private int page = 1;
	/**
	 * Mirrors the field's text through SearchTextWatcher.
	 */
	private String keyword = "";

	public static final int getPage(SearchFragment fragment) {
		return fragment.page;
	}

	public static final void setPage(SearchFragment fragment, int i) {
		fragment.page = i;
	}

	public static final void setKeyword(SearchFragment fragment, String str) {
		fragment.keyword = str;
	}

	public static final SearchPresenter getPresenter(SearchFragment fragment) {
		return fragment.presenter;
	}

	public static final MultiTypeAdapter getResultAdapter(SearchFragment fragment) {
		return fragment.resultAdapter;
	}

	public static final Items getResultList(SearchFragment fragment) {
		return fragment.resultList;
	}

	public static final String getKeyword(SearchFragment fragment) {
		return fragment.keyword;
	}

	@Override
	public void clearViewCache() {
		HashMap hashMap = this.viewCache;
		if (hashMap != null) {
			hashMap.clear();
		}
	}

	/**
	 * Back first clears a non-empty search. Clearing the text fires SearchTextWatcher, which
	 * empties keyword, so the next back press returns true and leaves the screen.
	 */
	@Override
	public boolean allowBackPressed() {
		if (TextUtils.isEmpty(this.keyword)) {
			return true;
		}
		AppCompatEditText appCompatEditText = (AppCompatEditText) getCachedView(ViewIds.search_edit);
		if (appCompatEditText != null) {
			Editable text = appCompatEditText.getText();
			if (text != null) {
				text.clear();
			}
		}
		return false;
	}

	@Override
	public void attachView(SearchPresenter searchPresenter) {
		this.presenter = searchPresenter;
	}

	/**
	 * A failed later page only stops load-more. A failed page 1 replaces the results with the
	 * no-result view, puts the keyword into the hint, and asks for top books to recommend.
	 */
	@Override
	public void showSearchError(String str, int i) {
		if (i != 1) {
			SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) getCachedView(ViewIds.result_refresh_layout);
			if (smartRefreshLayout != null) {
				smartRefreshLayout.finishLoadMoreWithNoMoreData();
			}
			SmartRefreshLayout smartRefreshLayout2 = (SmartRefreshLayout) getCachedView(ViewIds.result_refresh_layout);
			if (smartRefreshLayout2 != null) {
				smartRefreshLayout2.setEnableLoadMore(false);
			}
			return;
		}
		AppCompatEditText appCompatEditText = (AppCompatEditText) getCachedView(ViewIds.search_edit);
		Editable editable = null;
		// A missing field or Editable counts as empty. An empty field means the user already
		// cleared the search, so the failure is ignored.
		String obj = (appCompatEditText == null || (editable = appCompatEditText.getText()) == null) ? null : editable.toString();
		if (!TextUtils.isEmpty(obj)) {
			this.keywordHistory.setKeyword("");
			this.resultList.clear();
			this.resultAdapter.notifyDataSetChanged();
			SmartRefreshLayout smartRefreshLayout3 = (SmartRefreshLayout) getCachedView(ViewIds.result_refresh_layout);
			if (smartRefreshLayout3 != null) {
				smartRefreshLayout3.setVisibility(View.GONE);
			}
			LinearLayout linearLayout = (LinearLayout) getCachedView(ViewIds.hot_result_layout);
			if (linearLayout != null) {
				linearLayout.setVisibility(View.GONE);
			}
			View cachedView2 = getCachedView(ViewIds.result_search_null);
			if (cachedView2 != null) {
				cachedView2.setVisibility(View.VISIBLE);
			}
			TextView textView = (TextView) getCachedView(ViewIds.search_null_content);
			if (textView != null) {
				// The hint is formatted with the keyword and then parsed as HTML, so the resource
				// may carry markup.
				textView.setText(Html.fromHtml(getString(R.string.search_error_hint, str)));
			}
			SearchPresenter searchPresenter = this.presenter;
			if (searchPresenter != null) {
				// In SearchPresenterImpl this requests the top books, which HotBooksCallback
				// passes to showRecommendations.
				searchPresenter.clearDisposables();
			}
		}
	}

	/**
	 * Applies one page i of results for keyword str, but only while the field is not empty.
	 */
	@Override
	public void showSearchResults(String str, List<CollBookBean> list, int i) {
		AppCompatEditText appCompatEditText = (AppCompatEditText) getCachedView(ViewIds.search_edit);
		Editable editable = null;
		String obj = (appCompatEditText == null || (editable = appCompatEditText.getText()) == null) ? null : editable.toString();
		if (!TextUtils.isEmpty(obj)) {
			SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) getCachedView(ViewIds.result_refresh_layout);
			if (smartRefreshLayout != null) {
				smartRefreshLayout.setVisibility(View.VISIBLE);
			}
			LinearLayout linearLayout = (LinearLayout) getCachedView(ViewIds.hot_result_layout);
			if (linearLayout != null) {
				linearLayout.setVisibility(View.GONE);
			}
			View cachedView2 = getCachedView(ViewIds.result_search_null);
			if (cachedView2 != null) {
				cachedView2.setVisibility(View.GONE);
			}
			// The binder gets the keyword of this reply, not the field's current text.
			this.keywordHistory.setKeyword(str);
			// Page 1 starts a fresh list. The scroll is posted, so it runs on the main thread
			// after this method returns.
			if (i == 1) {
				this.resultList.clear();
				this.resultAdapter.notifyDataSetChanged();
				RecyclerView recyclerView = (RecyclerView) getCachedView(ViewIds.search_result_recycler);
				if (recyclerView != null) {
					recyclerView.post(new ScrollToTopRunnable(this));
				}
			}
			// A non-empty page is appended, and only the new range is announced. For example, with
			// 20 rows shown and 10 arriving, rows 20 to 29 are inserted.
			if (list != null && (!list.isEmpty())) {
				SmartRefreshLayout smartRefreshLayout2 = (SmartRefreshLayout) getCachedView(ViewIds.result_refresh_layout);
				if (smartRefreshLayout2 != null) {
					smartRefreshLayout2.finishLoadMore(true);
				}
				int size = this.resultList.size();
				this.resultList.addAll(list);
				this.resultAdapter.notifyItemRangeInserted(size, list.size());
				return;
			}
			// An empty or null page ends paging. Load-more is marked done and switched off until
			// SearchTextWatcher re-enables it for new text.
			SmartRefreshLayout smartRefreshLayout3 = (SmartRefreshLayout) getCachedView(ViewIds.result_refresh_layout);
			if (smartRefreshLayout3 != null) {
				smartRefreshLayout3.finishLoadMoreWithNoMoreData();
			}
			SmartRefreshLayout smartRefreshLayout4 = (SmartRefreshLayout) getCachedView(ViewIds.result_refresh_layout);
			if (smartRefreshLayout4 != null) {
				smartRefreshLayout4.setEnableLoadMore(false);
			}
		}
	}

	/**
	 * Callbacks check this before touching the view, so replies are dropped once the fragment is
	 * no longer alive.
	 */
	@Override
	public boolean isAttached() {
		return ActivityStateKt.isFragmentAlive(this);
	}

	/**
	 * Returns null without caching when there is no fragment view yet or any more. A missing id
	 * stores null, but a stored null reads as a miss, so the next call searches again.
	 */
	public View getCachedView(int i) {
		if (this.viewCache == null) {
			this.viewCache = new HashMap();
		}
		View view = (View) this.viewCache.get(Integer.valueOf(i));
		if (view == null) {
			View view2 = getView();
			if (view2 == null) {
				return null;
			}
			view = view2.findViewById(i);
			this.viewCache.put(Integer.valueOf(i), view);
		}
		return view;
	}

	/**
	 * Null or empty input shows the fixed placeholder and leaves any earlier recommendations in
	 * the list. Other input replaces the list wholesale.
	 */
	@Override
	public void showRecommendations(List<CollBookBean> list) {
		if (list == null || !(!list.isEmpty())) {
			EmptyRecyclerView emptyRecyclerView = (EmptyRecyclerView) getCachedView(ViewIds.search_null_recycler);
			if (emptyRecyclerView != null) {
				emptyRecyclerView.showEmptyView(R.drawable.home_book_not, "暂无推荐", null);
			}
			return;
		}
		this.recommendList.clear();
		this.recommendList.addAll(list);
		this.recommendAdapter.notifyDataSetChanged();
	}

	@Override
	public void showSearchHints(List<? extends SearchKeyword> list) {
		// The list is cleared first, so a null or empty reply leaves no hot words.
		this.hotWordList.clear();
		if (list != null && (!list.isEmpty())) {
			this.hotWordList.addAll(list);
		}
		this.hotWordAdapter.notifyDataSetChanged();
	}

	/**
	 * The message is ignored, and the same placeholder as an empty recommendation reply is shown.
	 */
	@Override
	public void showEmptyState(String str) {
		EmptyRecyclerView emptyRecyclerView = (EmptyRecyclerView) getCachedView(ViewIds.search_null_recycler);
		if (emptyRecyclerView != null) {
			emptyRecyclerView.showEmptyView(R.drawable.home_book_not, "暂无推荐", null);
		}
	}

	@Override
	public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
		return layoutInflater.inflate(R.layout.fragment_search, viewGroup, false);
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Dropping the cache keeps lookups from returning views of the destroyed layout once the
		// view is recreated.
		clearViewCache();
	}

	/**
	 * Adds the search bar to the toolbar, then sets up load-more, binds each adapter to its list
	 * and recycler, and installs the text and clear-button listeners. The toolbar casts have no
	 * null checks, so the layout must hold ViewIds.toolbar.
	 */
	@Override
	public void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		((Toolbar) getCachedView(ViewIds.toolbar)).addView(getLayoutInflater().inflate(R.layout.view_search_bar, (Toolbar) getCachedView(ViewIds.toolbar), false));
		Toolbar toolbar = (Toolbar) getCachedView(ViewIds.toolbar);
		toolbar.setContentInsetStartWithNavigation(0);
		toolbar.setContentInsetEndWithActions(0);
		showBack();
		AppCompatEditText appCompatEditText = (AppCompatEditText) getCachedView(ViewIds.search_edit);
		if (appCompatEditText != null) {
			appCompatEditText.setFocusableInTouchMode(true);
		}
		SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) getCachedView(ViewIds.result_refresh_layout);
		if (smartRefreshLayout != null) {
			// Pull-to-refresh is off, and the layout serves only load-more.
			smartRefreshLayout.setEnableRefresh(false);
		}
		if (smartRefreshLayout != null) {
			smartRefreshLayout.setOnLoadMoreListener(new ResultRefreshListener(this));
		}
		SearchPresenter searchPresenter = this.presenter;
		// The reply arrives through SearchHintsCallback.
		if (searchPresenter != null) {
			searchPresenter.loadSearchHints();
		}
		this.hotWordAdapter.setItems(this.hotWordList);
		// Taps on hot words go to SearchItemClickListener, which fills the field or follows the
		// word's link.
		this.hotWordAdapter.register(SearchKeyword.class, new HotSearchBinder(new SearchItemClickListener(this)));
		RecyclerView recyclerView = (RecyclerView) getCachedView(ViewIds.hot_recycler);
		if (recyclerView != null) {
			recyclerView.setAdapter(this.hotWordAdapter);
		}
		this.resultAdapter.setItems(this.resultList);
		this.resultAdapter.register(CollBookBean.class, this.keywordHistory);
		RecyclerView recyclerView2 = (RecyclerView) getCachedView(ViewIds.search_result_recycler);
		if (recyclerView2 != null) {
			recyclerView2.setAdapter(this.resultAdapter);
		}
		if (appCompatEditText != null) {
			appCompatEditText.addTextChangedListener(new SearchTextWatcher(this));
		}
		ImageView imageView = (ImageView) getCachedView(ViewIds.search_edit_clear);
		if (imageView != null) {
			imageView.setOnClickListener(new ClearClickListener(this));
		}
		this.recommendAdapter.setItems(this.recommendList);
		MultiTypeAdapter adapter = this.recommendAdapter;
		SearchHotRankAdapter searchHotRankAdapter = new SearchHotRankAdapter();
		adapter.register(CollBookBean.class, searchHotRankAdapter);
		EmptyRecyclerView emptyRecyclerView = (EmptyRecyclerView) getCachedView(ViewIds.search_null_recycler);
		if (emptyRecyclerView != null) {
			emptyRecyclerView.setAdapter(this.recommendAdapter);
		}
	}

	@Override
	public void showToast(String str) {
		if (str != null) {
			ToastKt.showToast$default(str, null, 0, 3, null);
		}
	}
}
