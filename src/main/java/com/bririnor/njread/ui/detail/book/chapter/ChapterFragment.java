/*
 * Shows a book's chapter list in a RecyclerView with pull-to-refresh, a fast scroller and an order
 * toggle. The presenter arrives through attachView. onViewCreated builds the list and asks the
 * presenter for chapters, and results come back through showChapters or showError, which also end
 * the refresh animation. The chapters list is the adapter's own item list, so updates change it in
 * place and then notify. Views are looked up once and cached by id until the view is destroyed.
 */
package com.bririnor.njread.ui.detail.book.chapter;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.adapter.ChapterBinder;
import com.bririnor.njread.bean.BookChapterBean;
import com.bririnor.njread.dialog.ActivityStateKt;
import com.bririnor.njread.dialog.ToastKt;
import com.bririnor.njread.ui.base.ToolbarFragment;
import com.bririnor.njread.widget.FastScrollerIndicator;

import java.util.HashMap;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public  final class ChapterFragment extends ToolbarFragment implements ChapterView {

    public static final ChapterPresenter getPresenter(ChapterFragment fragment) {
        return fragment.presenter;
    }

    /**
     * Set only through attachView; while it is null, view creation and refresh start no load.
     */
    private ChapterPresenter presenter;
    private MultiTypeAdapter adapter;
    /**
     * Maps view ids to views found under the root view; built lazily and emptied in onDestroyView.
     */
    private HashMap viewCache;
    /**
     * Handed to the adapter as its item list; it is never replaced, only cleared and refilled.
     */
    private Items chapters = new Items();

    @Override
    public void clearViewCache() {
        HashMap viewCache = this.viewCache;
        if(viewCache != null) {
            viewCache.clear();
        }

    }

    @Override
    public void attachView(ChapterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isAttached() {
        return ActivityStateKt.isFragmentAlive(this);
    }

    /**
     * Returns null without caching anything when the fragment has no view yet. A null lookup
     * result is stored, but the next call looks it up again because null entries count as misses.
     */
    public View getCachedView(int id) {
        if(this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View)this.viewCache.get(id);
        if(cached == null) {
            View root = this.getView();
            if(root == null) {
                return null;
            }

            cached = root.findViewById(id);
            this.viewCache.put(id, cached);
        }

        return cached;
    }

    @Override
    public void showChapters(List<BookChapterBean> chapters) {
        SmartRefreshLayout layout;
        if((layout = (SmartRefreshLayout) this.getCachedView(ViewIds.refresh_layout)) != null) {
            // true marks the refresh as succeeded; showError passes false.
            layout.finishRefresh(true);
        }

        // Copies the entries instead of keeping the given list, so the caller's list and the
        // adapter's list stay separate.
        this.chapters.clear();
        this.chapters.addAll(chapters);
        RecyclerView.Adapter currentAdapter;
        if((currentAdapter = this.adapter) != null) {
            currentAdapter.notifyDataSetChanged();
        }

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_book_chapters, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views so that a later view hierarchy is not served views from the destroyed
        // one.
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.setCenterTitle("章节列表");
        showBack();
        // The click listener flips the list order and this label.
        setRightText("倒序", 0, new SortOrderListener(this));

        SmartRefreshLayout layout;
        if((layout = (SmartRefreshLayout) this.getCachedView(ViewIds.refresh_layout)) != null) {
           layout.setOnRefreshListener(new RefreshListener(this));
        }

        ((SmartRefreshLayout) this.getCachedView(ViewIds.refresh_layout)).setEnableLoadMore(false);
        this.adapter = new MultiTypeAdapter();
        MultiTypeAdapter currentAdapter;
        if((currentAdapter = this.adapter) != null) {
           currentAdapter.setItems(this.chapters);
        }

        currentAdapter = this.adapter;
        if(currentAdapter != null) {
            // Every BookChapterBean item is drawn by ChapterBinder.
            currentAdapter.register(BookChapterBean.class, new ChapterBinder(null, 1, null));
        }

        RecyclerView recycler;
        if((recycler = (RecyclerView) this.getCachedView(ViewIds.recycler)) != null) {
           recycler.setAdapter(this.adapter);
        }

        FastScroller scroller;
        if((scroller = (FastScroller) this.getCachedView(ViewIds.fast_scroller)) != null) {
            scroller.setViewProvider(new FastScrollerIndicator());
        }

        if((scroller = (FastScroller) this.getCachedView(ViewIds.fast_scroller)) != null) {
            scroller.setRecyclerView((RecyclerView) this.getCachedView(ViewIds.recycler));
        }

        if(this.isAttached()) {
            ChapterPresenter currentPresenter = this.presenter;
            if(currentPresenter != null) {
                FragmentActivity activity = this.getActivity();
                // First load, with dataOnly left at its default false, so chapters already stored
                // locally are shown without a network request.
                ChapterPresenter.fetchChapters$default(currentPresenter, activity, false, 2, null);
            }
        }

    }

    @Override
    public void showError(String error) {
        if(error != null) {
            ToastKt.showToast$default(error, null, 0, 3, null);
        }

        SmartRefreshLayout layout;
        if((layout = (SmartRefreshLayout) this.getCachedView(ViewIds.refresh_layout)) != null) {
           layout.finishRefresh(false);
        }

    }
}
