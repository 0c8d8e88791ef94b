/*
 * Shows a refreshable, paged book list followed by a "大家都在看" recommendation block, all in one
 * RecyclerView. onCreate builds a MenEntirelyPresenterImpl, which attaches itself back through
 * attachView. onViewCreated wires the refresh layout to a MenRefreshListener, registers binders
 * for CollBookBean rows and String headers, then starts an automatic refresh and shows skeleton
 * rows. The presenter's callbacks feed showBooks with main-list pages and appendBooks with
 * recommendation pages. items is the single list the adapter renders, and totalCount marks where
 * the main list ends inside it.
 */
package com.bririnor.njread.ui.entirely.man;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ethanhua.skeleton.RecyclerViewSkeletonScreen;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.adapter.EndEveryoneBinder;
import com.bririnor.njread.adapter.EntireBookBinder;
import com.bririnor.njread.ui.base.BaseFragment;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.dialog.ActivityStateKt;
import com.bririnor.njread.widget.EmptyRecyclerView;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/fragment/entirely/men")
public final class MenEntirelyFragment extends BaseFragment implements MenEntirelyView {
   /**
    * onCreate passes whatever value this holds at that moment to the presenter.
    */
   @Autowired
   public int channel = 1;
   /**
    * Number of main-list books at the front of items; the recommendation header starts at this
    * index.
    */
   private int totalCount;
   private MultiTypeAdapter adapter;
   private Items items = new Items();
   /**
    * bookList collects recommendation books and bookCache collects main-list books, in arrival
    * order.
    */
   private final ArrayList<CollBookBean> bookList = new ArrayList<>();
   private final ArrayList<CollBookBean> bookCache = new ArrayList<>();
   private MenEntirelyPresenter presenter;
   /**
    * Maps view ids to views for findCachedView. It stays null until the first lookup.
    */
   private HashMap viewCache;
   private SkeletonScreen skeletonScreen;

   // placeholder rows shown until the first data arrives
   private final void initSkeleton() {
      // The real adapter given here is what the RecyclerView shows again once hideSkeleton hides
      // the placeholders.
      RecyclerViewSkeletonScreen.Builder builder = Skeleton.bind((EmptyRecyclerView) this.findCachedView(ViewIds.recycler));
      builder.adapter(this.adapter);
      builder.load(R.layout.skeleton_item_entirely_book);
      builder.shimmer(false);
      this.skeletonScreen = builder.show();
   }

   public static final MenEntirelyPresenter getPresenter(MenEntirelyFragment fragment) {
      return fragment.presenter;
   }

   @Override
   public void clearViewCache() {
      HashMap cache = this.viewCache;
      if (cache != null) {
         cache.clear();
      }
   }

   @Override
   public void showBooks(int page, List<CollBookBean> books) {
      // Page 1 replaces the whole list, recommendations included, and ends the pull-to-refresh
      // animation.
      if (page == 1) {
         SmartRefreshLayout refreshLayout = (SmartRefreshLayout) this.findCachedView(ViewIds.refresh_layout);
         if (refreshLayout != null) {
            refreshLayout.finishRefresh();
         }

         this.bookCache.clear();
         this.items.clear();
         if (books != null && !books.isEmpty()) {
            // bookCache was just cleared, so size is 0 and the books go at the front.
            int size = this.bookCache.size();
            this.items.addAll(size, books);
            this.bookCache.addAll(books);
            // Example: a 20-book first page leaves items and bookCache at 20, so totalCount is 20.
            this.totalCount = this.items.size();
         }

         RecyclerView.Adapter recyclerAdapter = this.adapter;
         if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
         }
      } else {
         SmartRefreshLayout refreshLayout = (SmartRefreshLayout) this.findCachedView(ViewIds.refresh_layout);
         if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
         }

         if (books != null && !books.isEmpty()) {
            // new books go before the recommendation block appended at the end
            int insertAt = this.totalCount;
            this.items.addAll(insertAt, books);
            this.bookCache.addAll(books);
            this.totalCount = this.bookCache.size();
            RecyclerView.Adapter recyclerAdapter = this.adapter;
            if (recyclerAdapter != null) {
               recyclerAdapter.notifyItemRangeInserted(insertAt, books.size());
            }
         } else {
            SmartRefreshLayout noMoreLayout = (SmartRefreshLayout) this.findCachedView(ViewIds.refresh_layout);
            if (noMoreLayout != null) {
               // An empty later page tells the layout there is nothing more to load.
               noMoreLayout.setNoMoreData(true);
            }
         }
      }

   }

   @Override
   public void attachView(MenEntirelyPresenter presenter) {
      this.presenter = presenter;
   }

   @Override
   public boolean isAttached() {
      return ActivityStateKt.isFragmentAlive(this);
   }

   @Override
   public void hideSkeleton() {
      SkeletonScreen skeleton = this.skeletonScreen;
      if (skeleton != null) {
         skeleton.hide();
      }

      // Cleared so that a second call does nothing.
      this.skeletonScreen = null;
   }

   @Override
   public void appendBooks(int page, List<CollBookBean> books) {
      if (page == 1) {
         SmartRefreshLayout refreshLayout = (SmartRefreshLayout) this.findCachedView(ViewIds.refresh_layout);
         if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
         }

         // An empty first recommendation page adds no header.
         if (books == null || books.isEmpty()) {
            return;
         }

         // Example: with 40 items and 10 books, the header lands at 40 and the books at 41 to 50,
         // so 11 positions starting at 40 are reported as inserted.
         int size = this.items.size();
         this.items.add("大家都在看");
         this.items.addAll(books);
         this.bookList.addAll(books);
         RecyclerView.Adapter recyclerAdapter = this.adapter;
         if (recyclerAdapter == null) {
            return;
         }

         recyclerAdapter.notifyItemRangeInserted(size, books.size() + 1);
      } else {
         SmartRefreshLayout refreshLayout = (SmartRefreshLayout) this.findCachedView(ViewIds.refresh_layout);
         if (refreshLayout != null) {
            refreshLayout.finishLoadMore();
         }

         if (books == null || books.isEmpty()) {
            SmartRefreshLayout noMoreLayout = (SmartRefreshLayout) this.findCachedView(ViewIds.refresh_layout);
            if (noMoreLayout != null) {
               noMoreLayout.setNoMoreData(true);
            }

            return;
         }

         // Later recommendation pages go to the very end, after the header and the earlier pages.
         int size = this.items.size();
         this.items.addAll(books);
         this.bookList.addAll(books);
         RecyclerView.Adapter recyclerAdapter = this.adapter;
         if (recyclerAdapter == null) {
            return;
         }

         recyclerAdapter.notifyItemRangeInserted(size, books.size());
      }

   }

   /**
    * Returns null without caching while the fragment has no root view. Otherwise a miss is
    * resolved with findViewById and remembered, so repeated lookups skip walking the view tree.
    */
   public View findCachedView(int id) {
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }

      View view = (View) this.viewCache.get(id);
      if (view == null) {
         View root = this.getView();
         if (root == null) {
            return null;
         }

         view = root.findViewById(id);
         this.viewCache.put(id, view);
      }

      return view;
   }

   @Override
   public void showError(int page, String error) {
      if (page == 1) {
         SmartRefreshLayout refreshLayout = (SmartRefreshLayout) this.findCachedView(ViewIds.refresh_layout);
         if (refreshLayout != null) {
            refreshLayout.finishRefresh(false);
         }
      } else {
         SmartRefreshLayout refreshLayout = (SmartRefreshLayout) this.findCachedView(ViewIds.refresh_layout);
         if (refreshLayout != null) {
            refreshLayout.finishLoadMore(false);
         }
      }

      // After either failure, load-more stays off until MenRefreshListener.onRefresh clears the
      // no-more-data flag.
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) this.findCachedView(ViewIds.refresh_layout);
      if (refreshLayout != null) {
         refreshLayout.setNoMoreData(true);
      }

   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // The instance is kept only through attachView, which the presenter's constructor calls on
      // this fragment. It therefore exists before onViewCreated starts the first refresh.
      new MenEntirelyPresenterImpl(this, this.channel);
   }

   @Override
   public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      return inflater.inflate(R.layout.fragment_refresh, container, false);
   }

   @Override
   public void onDestroyView() {
      super.onDestroyView();
      // The cached views belong to the destroyed hierarchy. Clearing them makes findCachedView
      // look them up again in the next view.
      this.clearViewCache();
   }

   @Override
   public void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) this.findCachedView(ViewIds.refresh_layout);
      if (refreshLayout != null) {
         // The listener is set before the autoRefresh call below so that the automatic refresh
         // reaches presenter.refresh().
         refreshLayout.setOnRefreshLoadMoreListener(new MenRefreshListener(this));
      }

      this.adapter = new MultiTypeAdapter();
      MultiTypeAdapter typeAdapter = this.adapter;
      if (typeAdapter != null) {
         // MultiTypeAdapter chooses the binder by item class, so CollBookBean entries render as
         // books and the String header renders through EndEveryoneBinder.
         typeAdapter.register(CollBookBean.class, new EntireBookBinder());
      }

      MultiTypeAdapter headerAdapter = this.adapter;
      if (headerAdapter != null) {
         headerAdapter.register(String.class, new EndEveryoneBinder());
      }

      MultiTypeAdapter itemsAdapter = this.adapter;
      if (itemsAdapter != null) {
         itemsAdapter.setItems(this.items);
      }

      EmptyRecyclerView recycler = (EmptyRecyclerView) this.findCachedView(ViewIds.recycler);
      if (recycler != null) {
         recycler.setAdapter(this.adapter);
      }

      RecyclerView recyclerView = (EmptyRecyclerView) this.findCachedView(ViewIds.recycler);
      if (recyclerView != null) {
         recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
      }

      SmartRefreshLayout autoRefreshLayout = (SmartRefreshLayout) this.findCachedView(ViewIds.refresh_layout);
      if (autoRefreshLayout != null) {
         autoRefreshLayout.autoRefresh();
      }

      EmptyRecyclerView emptyRecycler = (EmptyRecyclerView) this.findCachedView(ViewIds.recycler);
      if (emptyRecycler != null) {
         emptyRecycler.showEmptyView(R.drawable.home_book_not, "暂无相关书籍", null);
      }

      // Runs last, after the adapter is attached, because the skeleton is bound to that recycler
      // and adapter.
      this.initSkeleton();
   }
}
