/*
 * Book-end screen that shows the finished book at the top, then a titled list of recommended
 * books, plus a share dialog. The presenter attaches itself through attachView, and onViewCreated
 * reads the book from it. The fragment then asks the presenter for recommendations, which come
 * back through showRecommendBooks. A share click goes to the presenter, which answers with
 * showShareDialog or showDefaultShareDialog. Views are looked up through a per-id cache that is
 * emptied when the view is destroyed.
 */
package com.bririnor.njread.ui.detail.bookEnd;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bririnor.njread.ViewIds;
import com.bririnor.njread.adapter.BookEndTitleAdapter;
import com.bririnor.njread.adapter.BookEndTopAdapter;
import com.bririnor.njread.adapter.SearchHotRankAdapter;
import com.bririnor.njread.ui.base.ToolbarFragment;
import com.bririnor.njread.dialog2.ShareDialog;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.dialog.ActivityStateKt;
import com.bririnor.njread.dialog.ToastKt;
import com.bririnor.njread.widget.EmptyRecyclerView;

import kotlin.jvm.internal.Intrinsics;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import java.util.HashMap;
import java.util.List;

public final class BookEndFragment extends ToolbarFragment implements BookEndView {

    private final MultiTypeAdapter adapter = new MultiTypeAdapter();   //recyclerview配置器；
    private final Items items = new Items();     //书的列表信息；
    private ShareDialog shareDialog;     //分享视图
    private BookEndPresenter presenter;  //接口实现类
    /**
     * Book taken from the presenter in refreshBook; while it is null, sharing only shows a toast.
     */
    private CollBookBean book;

    /**
     * Maps view id to the View found for it; emptied in onDestroyView so views from a destroyed
     * layout are not handed out again.
     */
    private HashMap viewCache;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        showBack();
        this.adapter.setItems(this.items);  //本身数据列表；

        //列表视图适配器
        this.adapter.register(CollBookBean.class)
                .to(new SearchHotRankAdapter(2), new BookEndTopAdapter(new ShareClickListener(this)))
                .withClassLinker(BookEndViewTypeSelector.INSTANCE);

        //列表视图头部适配器
        this.adapter.register(String.class, new BookEndTitleAdapter());
        // Null when the root view or the id is missing, in which case the adapter is not attached.
        EmptyRecyclerView recyclerView = (EmptyRecyclerView)this.getCachedView(ViewIds.book_end_recycler);
        if (recyclerView != null) {
            recyclerView.setAdapter(this.adapter);
        }

        // Relies on attachView having run before the view is created; otherwise the book read here
        // is null.
        this.refreshBook();
        BookEndPresenter presenter = this.presenter;
        if (presenter != null) {
            // This presenter call starts the recommended-books request; results arrive through
            // showRecommendBooks or showEmptyState.
            presenter.clearDisposables();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View view = inflater.inflate(com.bririnor.njread.R.layout.fragment_book_end, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references to the old view hierarchy; a recreated view fills the cache again on
        // demand.
        this.clearViewCache();
    }

    /**
     * Appends the presenter's book; as item 0 it is drawn by BookEndTopAdapter through
     * BookEndViewTypeSelector.
     */
    private void refreshBook() {
        BookEndPresenter presenter = this.presenter;
        this.book = presenter != null ? presenter.getBook() : null;
        this.items.add(this.book);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Uses a fixed default link when linkUrl is null. Does nothing when detached or while the
     * dialog is already showing, and shows a toast while no book is loaded. The dialog is built
     * once, with the link of the first call that gets this far; later calls reuse it, so a
     * different link passed afterwards is not applied.
     */
    private void openShareDialog(String linkUrl) {
        if (linkUrl == null) {
            linkUrl = "http://wap.books.example";
        }

        if (this.getActivity() != null) {
            Dialog currentDialog = this.shareDialog;
            if (currentDialog != null && currentDialog.isShowing()) {
                return;
            }

            if (this.book == null) {
                ToastKt.showToast$default("请稍后分享", null, 0, 3, null);
                return;
            }

            if (this.shareDialog == null) {
                FragmentActivity activity = this.getActivity();
                if (activity == null) {
                    Intrinsics.throwNpe();
                }

                Intrinsics.checkExpressionValueIsNotNull(activity, "activity!!");
                CollBookBean book = this.book;
                if (book == null) {
                    Intrinsics.throwNpe();
                }

                ShareResultListener shareListener = new ShareResultListener();
                this.shareDialog = new ShareDialog(activity, book, shareListener, linkUrl);
            }

            ShareDialog dialog = this.shareDialog;
            if (dialog != null) {
                dialog.show();
            }
        }

    }

    /**
     * Static accessor that gives ShareClickListener the private presenter; returns null before
     * attachView.
     */
    public static final BookEndPresenter presenterOf(BookEndFragment fragment) {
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
    public void attachView(BookEndPresenter presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
        this.presenter = presenter;
    }

    @Override
    public void showShareDialog(String link) {
        this.openShareDialog(link);
    }

    @Override
    public void showRecommendBooks(List<CollBookBean> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        // Header string drawn by BookEndTitleAdapter ahead of the books; each call appends another
        // header and list.
        this.items.add("读过本书的书友也读过");
        this.items.addAll(list);
        this.adapter.notifyDataSetChanged();
    }

    /**
     * Makes no change, so the list keeps whatever items it already shows.
     */
    @Override
    public void showEmptyState() {

    }

    @Override
    public boolean isAttached() {
        // Callbacks check this before touching the view, so responses that arrive after the
        // fragment is gone are dropped.
        return ActivityStateKt.isFragmentAlive(this);
    }

    @Override
    public void showDefaultShareDialog(String link) {
        // The link passed in (an error message from ShareLinkCallback) is ignored, so
        // openShareDialog falls back to its default link.
        this.openShareDialog(null);
    }

    /**
     * Finds a view by id under the fragment's root and caches it per id. A null result is stored,
     * but the next call looks it up again because get returns null. Returns null without caching
     * while the root view doesn't exist.
     */
    public View getCachedView(int viewId) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cachedView = (View)this.viewCache.get(viewId);
        if (cachedView == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }

            cachedView = root.findViewById(viewId);
            this.viewCache.put(viewId, cachedView);
        }

        return cachedView;
    }
}
