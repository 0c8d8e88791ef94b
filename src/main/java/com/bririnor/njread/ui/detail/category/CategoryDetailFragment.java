/*
 * Fragment that shows a paged list of books for one category, with three rows of filter options
 * above it. The presenter attaches through attachView. onViewCreated binds every adapter to its
 * backing Items list, installs CategoryRefreshListener, starts the presenter, triggers a refresh
 * and shows a skeleton. Results arrive through the CategoryDetailView methods: onLoadSuccess
 * replaces or extends the book list depending on the mode, and showOptions fills the option rows.
 * The option listeners and the refresh listener share the page counter, the selections and the
 * presenter through the static accessors, and each option change resets the page to 1 and
 * refreshes.
 */
package com.bririnor.njread.ui.detail.category;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.adapter.BookImageTextBinder;
import com.bririnor.njread.adapter.CategoryTextAdapter;
import com.bririnor.njread.ui.base.ToolbarFragment;
import com.bririnor.njread.ui.decoration.GridSpacingDecoration;
import com.bririnor.njread.bean.CategoryDetailParam;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.prefs.DensityUtil;
import com.bririnor.njread.widget.EmptyRecyclerView;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import java.util.HashMap;
import java.util.List;

public final class CategoryDetailFragment extends ToolbarFragment implements CategoryDetailView {

  /**
   * The skeleton wraps the book RecyclerView, with bookAdapter as the adapter it hands back to.
   * The screen is kept in a field so hideSkeleton can remove it once the first load reports back.
   */
  private void showSkeleton() {
    RecyclerViewSkeletonScreen.Builder builder = Skeleton.bind((EmptyRecyclerView) this.getCachedView(ViewIds.category_book_recycler));
    builder.adapter(this.bookAdapter);
    builder.load(R.layout.skeleton_item_entirely_book);
    builder.shimmer(false);
    this.skeleton = builder.show();
  }

  /**
   * Runs from onDestroyView so that cached views of a destroyed view hierarchy are not handed out
   * after the view is created again.
   */
  public void clearViewCache() {
    if (this.viewCache != null) {
      this.viewCache.clear();
    }
  }

  /**
   * Only ends the refresh or load-more animation as failed. The book list keeps its current
   * contents.
   */
  public void onLoadError(int paramInt, String paramString) {
    if (paramInt == 1) {
      SmartRefreshLayout s = (SmartRefreshLayout)this.getCachedView(ViewIds.category_book_refresh_layout);
      if (s != null) {
        s.finishRefresh(false);
      }
    } else {
      SmartRefreshLayout s1 = (SmartRefreshLayout)this.getCachedView(ViewIds.category_book_refresh_layout);
      if (s1 != null) {
        s1.finishLoadMore(false);
      }
    }
  }

  /**
   * Mode 1 replaces the list and any other mode appends to it. Example: with 20 books shown and 10
   * arriving on load more, notifyItemRangeInserted(20, 10) updates only the new rows.
   */
  public void onLoadSuccess(int paramInt, List<CollBookBean> paramList) {
    if (paramInt == 1) {
      SmartRefreshLayout s = (SmartRefreshLayout)this.getCachedView(ViewIds.category_book_refresh_layout);
      if (s != null) {
        s.finishRefresh(true);
      }
      // A refresh that returns null or no books still clears the list, so the old results
      // disappear.
      this.bookList.clear();
      if (paramList != null && !paramList.isEmpty()) {
        this.bookList.addAll(paramList);
      }
      this.bookAdapter.notifyDataSetChanged();
    } else {
      SmartRefreshLayout s1 = (SmartRefreshLayout)this.getCachedView(ViewIds.category_book_refresh_layout);
      if (s1 != null) {
        s1.finishLoadMore(true);
      }
      if (paramList != null && !paramList.isEmpty()) {
        int n = this.bookList.size();
        this.bookList.addAll(paramList);
        this.bookAdapter.notifyItemRangeInserted(n, paramList.size());
      } else {
        // An empty or null page on load more marks the end of the data.
        // CategoryRefreshListener.onRefresh turns this flag off again.
        SmartRefreshLayout s2 = (SmartRefreshLayout)this.getCachedView(ViewIds.category_book_refresh_layout);
        if (s2 != null) {
          s2.setNoMoreData(true);
        }
      }
    }
  }

  /**
   * The only setter of presenter. Until it runs, the listeners and onViewCreated skip every
   * presenter call.
   */
  public void attachView(CategoryDetailPresenter paramCategoryDetailPresenter) {
    this.presenter = paramCategoryDetailPresenter;
  }

  /**
   * The second and third lists must each hold at least one entry, because their first entry
   * becomes the selection; an empty one throws IndexOutOfBoundsException. Only the sub-category
   * list may be empty, which hides its row and keeps the previous sub-category selection.
   */
  public void showOptions(List<CategoryDetailParam> paramList1, List<CategoryDetailParam> paramList2, List<CategoryDetailParam> paramList3) {
    RecyclerView s = (RecyclerView)this.getCachedView(ViewIds.options1_recycler);
    if (s != null) {
      // Each row gets a GridSpacingDecoration built from its own list size and a 10 dp spacing.
      s.addItemDecoration(new GridSpacingDecoration(paramList1.size(), DensityUtil.dp2px(10.0f), true));
    }
    RecyclerView recyclerView1 = (RecyclerView)this.getCachedView(ViewIds.options2_recycler);
    if (recyclerView1 != null) {
      recyclerView1.addItemDecoration(new GridSpacingDecoration(paramList2.size(), DensityUtil.dp2px(10.0f), true));
    }
    RecyclerView r2 = (RecyclerView)this.getCachedView(ViewIds.options3_recycler);
    if (r2 != null) {
      r2.addItemDecoration(new GridSpacingDecoration(paramList3.size(), DensityUtil.dp2px(10.0f), true));
    }
    // These are the same Items objects the adapters were given in onViewCreated. Clearing and
    // refilling them and then calling notifyDataSetChanged redraws the rows.
    this.subCategoryList.clear();
    this.statusList.clear();
    this.sortList.clear();
    if (!paramList1.isEmpty()) {
      RecyclerView recyclerView2 = (RecyclerView)this.getCachedView(ViewIds.options1_recycler);
      if (recyclerView2 != null) {
        recyclerView2.setVisibility(View.VISIBLE);
      }
      this.subCategoryList.addAll(paramList1);
      // The first entry is selected by default. When the options come from
      // CategoryOptionsCallback, that entry is the one added ahead of the converted
      // sub-categories.
      this.selectedSubCategory = paramList1.get(0);
      this.subCategoryAdapter.notifyDataSetChanged();
    } else {
      RecyclerView recyclerView3 = (RecyclerView)this.getCachedView(ViewIds.options1_recycler);
      if (recyclerView3 != null) {
        recyclerView3.setVisibility(View.GONE);
      }
    }
    this.statusList.addAll(paramList2);
    this.selectedStatus = paramList2.get(0);
    this.sortList.addAll(paramList3);
    this.selectedSort = paramList3.get(0);
    this.statusAdapter.notifyDataSetChanged();
    this.sortAdapter.notifyDataSetChanged();
  }

  /**
   * CategoryBookCallback checks this before touching any view, so results that arrive for a dead
   * fragment are dropped.
   */
  public boolean isAttached() {
    return com.bririnor.njread.dialog.ActivityStateKt.isFragmentAlive(this);
  }

  /**
   * Setting the field to null afterwards makes a second call do nothing.
   */
  public void hideSkeleton() {
    if (this.skeleton != null) {
      this.skeleton.hide();
    }
    this.skeleton = null;
  }

  /**
   * Looks each view up by id once per view lifetime. It returns null while the fragment has no
   * view. A null from findViewById is stored but looked up again on the next call, since a stored
   * null reads the same as a missing entry.
   */
  public View getCachedView(int paramInt) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }
    View view = (View)this.viewCache.get(paramInt);
    if (view == null) {
      View v = this.getView();
      if (v == null) {
        return null;
      }
      view = v.findViewById(paramInt);
      this.viewCache.put(paramInt, view);
    }
    return view;
  }

  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    return paramLayoutInflater.inflate(R.layout.fragment_category_detail, paramViewGroup, false);
  }

  public void onDestroyView() {
    super.onDestroyView();
    this.clearViewCache();
  }

  /**
   * Order matters here. The adapters and the refresh listener must be in place before autoRefresh
   * starts the first load, and the skeleton is shown last, over the book list that is already
   * bound.
   */
  public void onViewCreated(View paramView, Bundle paramBundle) {
    super.onViewCreated(paramView, paramBundle);
    showBack();
    // Each option row registers a CategoryTextAdapter bound to its own listener. showOptions later
    // changes these same Items lists and notifies the adapters.
    this.subCategoryAdapter.register(CategoryDetailParam.class, this.subCategoryBinder);
    this.subCategoryAdapter.setItems(this.subCategoryList);
    RecyclerView recyclerView = (RecyclerView)this.getCachedView(ViewIds.options1_recycler);
    if (recyclerView != null) {
      recyclerView.setAdapter(this.subCategoryAdapter);
    }
    this.statusAdapter.register(CategoryDetailParam.class, this.statusBinder);
    this.statusAdapter.setItems(this.statusList);
    RecyclerView recyclerView1 = (RecyclerView)this.getCachedView(ViewIds.options2_recycler);
    if (recyclerView1 != null) {
      recyclerView1.setAdapter(this.statusAdapter);
    }
    this.sortAdapter.register(CategoryDetailParam.class, this.sortBinder);
    this.sortAdapter.setItems(this.sortList);
    RecyclerView recyclerView2 = (RecyclerView)this.getCachedView(ViewIds.options3_recycler);
    if (recyclerView2 != null) {
      recyclerView2.setAdapter(this.sortAdapter);
    }
    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout)this.getCachedView(ViewIds.category_book_refresh_layout);
    if (smartRefreshLayout != null) {
      smartRefreshLayout.setOnRefreshLoadMoreListener(new CategoryRefreshListener(this));
    }
    this.bookAdapter.register(CollBookBean.class, new BookImageTextBinder());
    this.bookAdapter.setItems(this.bookList);
    EmptyRecyclerView emptyRecyclerView = (EmptyRecyclerView)this.getCachedView(ViewIds.category_book_recycler);
    if (emptyRecyclerView != null) {
      emptyRecyclerView.setAdapter(this.bookAdapter);
    }
    // Both presenter calls are skipped when attachView has not run yet.
    if (this.presenter != null) {
      this.presenter.onStart();
    }
    if (this.presenter != null) {
      this.presenter.clearDisposables();
    }
    SmartRefreshLayout s1 = (SmartRefreshLayout)this.getCachedView(ViewIds.category_book_refresh_layout);
    if (s1 != null) {
      // Triggers CategoryRefreshListener.onRefresh, which sets the page to 1 and asks the
      // presenter for the first page.
      s1.autoRefresh();
    }
    EmptyRecyclerView emptyRecyclerView1 = (EmptyRecyclerView)this.getCachedView(ViewIds.category_book_recycler);
    if (emptyRecyclerView1 != null) {
      emptyRecyclerView1.showEmptyView(R.drawable.home_book_not, "暂无相关书籍", null);
    }
    // The skeleton covers the book list until CategoryBookCallback calls hideSkeleton on success
    // or on error.
    this.showSkeleton();
  }

  public void showToast(String paramString) {
    this.setCenterTitle(paramString);
  }

  public void showOptionsError(String paramString) {
  }

  /**
   * page starts at 1. Each option listener receives this fragment and is wrapped by its own
   * CategoryTextAdapter binder.
   */
  public CategoryDetailFragment() {
    this.bookAdapter = new MultiTypeAdapter();
    this.bookList = new Items();
    this.subCategoryAdapter = new MultiTypeAdapter();
    this.statusAdapter = new MultiTypeAdapter();
    this.sortAdapter = new MultiTypeAdapter();
    this.subCategoryList = new Items();
    this.statusList = new Items();
    this.sortList = new Items();
    this.subCategoryListener = new SubCategoryOptionListener(this);
    this.statusListener = new StatusOptionListener(this);
    this.sortListener = new SortOptionListener(this);
    this.subCategoryBinder = new CategoryTextAdapter(this.subCategoryListener);
    this.statusBinder = new CategoryTextAdapter(this.statusListener);
    this.sortBinder = new CategoryTextAdapter(this.sortListener);
    page = 1;
  }

  /**
   * These static accessors give the listener classes of this package access to the private page,
   * presenter, selections, option lists and adapters.
   */
  public static final int getPage(CategoryDetailFragment fragment) {
    return fragment.page;
  }

  public static final void setPage(CategoryDetailFragment fragment, int numb) {
    fragment.page = numb;
  }

  public static final void setSelectedSort(CategoryDetailFragment fragment, CategoryDetailParam csdetail) {
    fragment.selectedSort = csdetail;
  }

  public static final CategoryDetailPresenter getPresenter(CategoryDetailFragment fragment) {
    return fragment.presenter;
  }

  public static final void setSelectedStatus(CategoryDetailFragment fragment, CategoryDetailParam csdetail) {
    fragment.selectedStatus = csdetail;
  }

  public static final CategoryDetailParam getSelectedSort(CategoryDetailFragment fragment) {
    return fragment.selectedSort;
  }

  public static final void setSelectedSubCategory(CategoryDetailFragment fragment, CategoryDetailParam csdetail) {
    fragment.selectedSubCategory = csdetail;
  }

  public static final CategoryDetailParam getSelectedStatus(CategoryDetailFragment fragment) {
    return fragment.selectedStatus;
  }

  public static final CategoryDetailParam getSelectedSubCategory(CategoryDetailFragment fragment) {
    return fragment.selectedSubCategory;
  }

  public static final MultiTypeAdapter getSortAdapter(CategoryDetailFragment fragment) {
    return fragment.sortAdapter;
  }

  public static final Items getSortList(CategoryDetailFragment fragment) {
    return fragment.sortList;
  }

  public static final MultiTypeAdapter getStatusAdapter(CategoryDetailFragment fragment) {
    return fragment.statusAdapter;
  }

  public static final Items getStatusList(CategoryDetailFragment fragment) {
    return fragment.statusList;
  }

  public static final MultiTypeAdapter getSubCategoryAdapter(CategoryDetailFragment fragment) {
    return fragment.subCategoryAdapter;
  }

  public static final Items getSubCategoryList(CategoryDetailFragment fragment) {
    return fragment.subCategoryList;
  }

  /**
   * Page to load next. A refresh and every option change set it to 1, and load more raises it by
   * one before calling loadPage.
   */
  private int page;
  private CategoryDetailPresenter presenter;
  private SkeletonScreen skeleton;
  /**
   * Current choice in each option row. The listeners find its position with indexOf, so it has to
   * be an element of the matching list.
   */
  private CategoryDetailParam selectedSort;
  private CategoryDetailParam selectedStatus;
  private CategoryDetailParam selectedSubCategory;
  private final MultiTypeAdapter bookAdapter;
  /**
   * Backing list of bookAdapter, replaced on refresh and extended on load more.
   */
  private final Items bookList;
  private final MultiTypeAdapter subCategoryAdapter;
  private final MultiTypeAdapter statusAdapter;
  private final MultiTypeAdapter sortAdapter;
  private final Items subCategoryList;
  private final Items statusList;
  private final Items sortList;
  /**
   * Raw map from view id to View. It is created on the first lookup and cleared when the view is
   * destroyed.
   */
  private HashMap viewCache;
  private final SubCategoryOptionListener subCategoryListener;
  private final StatusOptionListener statusListener;
  private final SortOptionListener sortListener;
  private final CategoryTextAdapter subCategoryBinder;
  private final CategoryTextAdapter statusBinder;
  private final CategoryTextAdapter sortBinder;
}
