/*
 * Book detail screen that shows one book's cover, metadata and read and shelf buttons, a grid of
 * recommended books, a share dialog and a native express ad. It is the view side of a presenter.
 * attachView stores the presenter, onViewCreated starts the first detail fetch and covers the page
 * with a skeleton, and the presenter answers through showBookDetail, hideLoading, showChapters,
 * showLoading, showMessage and showError. Views are looked up through getCachedView, whose cache
 * is emptied in onDestroyView. The share dialog, the ad view and the presenter are released in
 * onDestroy, and static accessors expose private state to listener classes in the same package.
 */
package com.bririnor.njread.ui.detail.book;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.ethanhua.skeleton.ViewSkeletonScreen;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.adapter.BookDetailPaddingAdapter;
import com.bririnor.njread.ui.base.BasePresenter;
import com.bririnor.njread.ui.base.ToolbarFragment;
import com.bririnor.njread.ui.decoration.GridSpacingDecoration;
import com.bririnor.njread.dialog2.ShareDialog;
import com.bririnor.njread.bean.BookRecordBean;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.bean.PageEvent;
import com.bririnor.njread.dialog.ActivityStateKt;
import com.bririnor.njread.dialog.DialogUtils;
import com.bririnor.njread.dialog.ToastKt;
import com.bririnor.njread.prefs.ClickUtil;
import com.bririnor.njread.prefs.DensityUtil;
import com.bririnor.njread.prefs.ImageLoader;

import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

public final class BookDetailFragment extends ToolbarFragment implements BookDetailView {

    /**
     * Label put on the shelf button once the book is on the shelf; listeners read the same text
     * through getInBookShelfText.
     */
    private final String inBookShelfText = "已加入书架";
    private BookDetailPresenter presenter;
    /**
     * Set only by showBookDetail and null until the first detail arrives; showShareDialog and
     * onBookEvent both depend on that null check.
     */
    private CollBookBean bookBean;
    private SkeletonScreen skeletonScreen;
    /**
     * Created on the thread that constructs the fragment and handed to listeners through
     * getHandler.
     */
    private final Handler handler = new Handler();
    private ShareDialog shareDialog;
    private MultiTypeAdapter adapter;
    /**
     * Backing list of the recommendation adapter. showChapters and showLoading change it in place,
     * so the adapter must keep this same instance.
     */
    private Items recommendList = new Items();
    private NativeExpressAD nativeExpressAD;
    private NativeExpressADView nativeExpressADView;
    /**
     * Maps view ids to looked-up views; getCachedView creates it on first use.
     */
    private HashMap viewCache;

    /**
     * Opens the share dialog for the current book and substitutes a default address for a null
     * url. It does nothing when detached or while the dialog is already visible, and before
     * showBookDetail has run it only shows a toast. The dialog is built once with the first url
     * and then reused, so a url passed later does not change an existing dialog.
     */
    private final void showShareDialog(String url) {
        if (url == null) {
            url = "http://wap.reader.example";
        }

        if (getActivity() != null) {
            Dialog dialog = shareDialog;
            if (dialog != null && dialog.isShowing()) {
                return;
            }
            if (bookBean == null) {
                ToastKt.showToast$default("请稍后分享", null, 0, 3, null);
                return;
            }
            if (shareDialog == null) {
                FragmentActivity activity = getActivity();
                if (activity == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                Intrinsics.checkExpressionValueIsNotNull((Object) activity, "activity!!");
                CollBookBean book = bookBean;
                if (book == null) {
                    Intrinsics.throwNpe();
                    throw null;
                }
                BookShareListener shareListener = new BookShareListener();
                shareDialog = new ShareDialog(activity, book, shareListener, url);
            }
            ShareDialog dialog2 = shareDialog;
            if (dialog2 != null) {
                dialog2.show();
            }
        }
    }

    /**
     * Creates the native express ad on the first call, at full width with automatic height and a
     * listener holding this fragment, then requests one ad on every call.
     */
    private final void loadAd() {
        ADSize small = new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT);
        if (nativeExpressAD == null) {
            nativeExpressAD = new NativeExpressAD(getActivity(), small, "YOUR_GDT_APP_ID", "YOUR_GDT_PLACEMENT_ID", new BookAdListener(this));
        }
        if (nativeExpressAD != null) {
            nativeExpressAD.loadAD(1);
        }
    }

    /**
     * Covers the detail container with a placeholder layout without shimmer; the handle is kept so
     * that hideLoading can remove it.
     */
    private final void showSkeleton() {
        ViewSkeletonScreen.Builder builder = Skeleton.bind(getCachedView(ViewIds.book_detail_container));
        builder.load(R.layout.skeleton_item_book_detail);
        builder.shimmer(false);
        skeletonScreen = builder.show();
    }

    // Accessors used by the listener classes of this package.
    public static final String getInBookShelfText(BookDetailFragment fragment) {
        return fragment.inBookShelfText;
    }

    /**
     * Fills the header views from the book. Most views are null-checked, but the cover and
     * chapter-row views are asserted non-null, so a layout without them throws here.
     */
    private final void bindBookInfo(CollBookBean book) {
        ImageLoader imageLoader = ImageLoader.INSTANCE;
        String cover = book.getCover();
        ImageView book_cover = (ImageView) getCachedView(ViewIds.book_cover);
        Intrinsics.checkExpressionValueIsNotNull((Object) book_cover, "book_cover");
        imageLoader.loadImage(cover, book_cover);
        final TextView book_title = (TextView) getCachedView(ViewIds.book_title);
        if (book_title != null) {
            book_title.setText(book.getTitle());
        }
        final TextView book_author = (TextView) getCachedView(ViewIds.book_author);
        if (book_author != null) {
            book_author.setText(book.getAuthor());
        }
        final TextView book_status = (TextView) getCachedView(ViewIds.book_status);
        if (book_status != null) {
            book_status.setText(book.showStatusWithWordSize());
        }
        final TextView book_category = (TextView) getCachedView(ViewIds.book_category);
        if (book_category != null) {
            book_category.setText(book.getCategory());
        }
        final TextView book_score = (TextView) getCachedView(ViewIds.book_score);
        if (book_score != null) {
            book_score.setText(String.valueOf(book.getRetentionRation()));
        }
        final TextView book_read_hot = (TextView) getCachedView(ViewIds.book_read_hot);
        if (book_read_hot != null) {
            book_read_hot.setText(String.valueOf(book.showFollower()));
        }
        final TextView book_read_hot_num = (TextView) getCachedView(ViewIds.book_read_hot_num);
        if (book_read_hot_num != null) {
            // Visibility 0 is VISIBLE and 8 is GONE.
            book_read_hot_num.setVisibility(book.isShowFollowerNum() ? 0 : 8);
        }
        final TextView book_intro = (TextView) getCachedView(ViewIds.book_intro);
        if (book_intro != null) {
            String summary = book.getSummary();
            // The summary is passed through removeSpaces, and a null summary clears the text.
            book_intro.setText(summary != null ? ToastKt.removeSpaces(summary) : null);
        }
        TextView book_status_and_chapter = (TextView) getCachedView(ViewIds.book_status_and_chapter);
        if (book_status_and_chapter != null) {
            // Builds the status, two spaces, then one prefix when the status equals the completed
            // marker and another prefix otherwise, then the chapter count and the chapter
            // character; with 120 chapters the text ends in the chosen prefix, 120 and that
            // character.
            book_status_and_chapter.setText(new StringBuilder().append(book.getStatus()).append("  ").append(!Intrinsics.areEqual((Object) book.getStatus(), (Object) "完结") ? "更新至" : "共").append(book.getChaptersCount()).append('章').toString());
        }
        ConstraintLayout book_chapter_layout = (ConstraintLayout) getCachedView(ViewIds.book_chapter_layout);
        Intrinsics.checkExpressionValueIsNotNull((Object) book_chapter_layout, "book_chapter_layout");
        // The debounced listener captures this book, so every new detail binds a fresh listener.
        ClickUtil.setDebouncedClickListener(book_chapter_layout, new BookChapterClickListener(book));
    }

    public static final void setNativeExpressADView(BookDetailFragment fragment, NativeExpressADView adView) {
        fragment.nativeExpressADView = adView;
    }

    // Kotlin default-argument form: bit 1 of mask replaces url with null.
    static void showShareDialog$default(BookDetailFragment fragment, String url, int mask, Object marker) {
        fragment.showShareDialog((mask & 1) != 0 ? null : url);
    }

    public static final Handler getHandler(BookDetailFragment fragment) {
        return fragment.handler;
    }

    public static final CollBookBean getBookBean(BookDetailFragment fragment) {
        return fragment.bookBean;
    }

    public static final BookDetailPresenter getPresenter(BookDetailFragment fragment) {
        return fragment.presenter;
    }

    public static final NativeExpressADView getNativeExpressADView(BookDetailFragment fragment) {
        return fragment.nativeExpressADView;
    }

    public static final void loadAd(BookDetailFragment fragment) {
        fragment.loadAd();
    }

    /**
     * Dropping cached views makes getCachedView look them up again in the next view hierarchy.
     */
    @Override
    public void clearViewCache() {
        HashMap hashMap = viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * Hides the recommendation section and empties its list; the recommendation callback uses this
     * for errors and for empty results.
     */
    @Override
    public void showLoading() {
        LinearLayout recommend_layout = (LinearLayout) getCachedView(ViewIds.recommend_layout);
        if (recommend_layout != null) {
            recommend_layout.setVisibility(android.view.View.GONE);
        }
        recommendList.clear();
        RecyclerView.Adapter it = adapter;
        if (it != null) {
            it.notifyDataSetChanged();
        }
    }

    /**
     * Makes the recommendation section visible if it is not already, then replaces the adapter's
     * list with the given books and redraws it.
     */
    @Override
    public void showChapters(List<CollBookBean> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        LinearLayout recommend_layout = (LinearLayout) getCachedView(ViewIds.recommend_layout);
        if (recommend_layout == null || recommend_layout.getVisibility() != 0) {
            LinearLayout recommend_layout2 = (LinearLayout) getCachedView(ViewIds.recommend_layout);
            if (recommend_layout2 != null) {
                recommend_layout2.setVisibility(android.view.View.VISIBLE);
            }
        }
        recommendList.clear();
        recommendList.addAll(list);
        RecyclerView.Adapter it = adapter;
        if (it != null) {
            it.notifyDataSetChanged();
        }
    }

    /**
     * Returns early when detached. Otherwise it stores the book, labels the shelf button and
     * disables it when the book is already shelved, picks the read-button label, binds both click
     * listeners again and fills the header.
     */
    @Override
    public void showBookDetail(CollBookBean bookBean, BookRecordBean chapter) {
        Intrinsics.checkParameterIsNotNull(bookBean, "bookBean");
        if (getActivity() == null) {
            return;
        }
        this.bookBean = bookBean;
        Button btn_add_book_shelf = (AppCompatButton) getCachedView(ViewIds.btn_add_book_shelf);
        if (btn_add_book_shelf != null) {
            btn_add_book_shelf.setText(bookBean.isInBookShelf() ? inBookShelfText : "加入书架");
        }
        Button btn_add_book_shelf2 = (AppCompatButton) getCachedView(ViewIds.btn_add_book_shelf);
        if (btn_add_book_shelf2 != null) {
            btn_add_book_shelf2.setEnabled(!bookBean.isInBookShelf());
        }
        Button btn_read_book = (AppCompatButton) getCachedView(ViewIds.btn_read_book);
        if (btn_read_book != null) {
            // A reading record always gives the continue label. Without one, a null last chapter
            // id counts as -1, so -1 gives the free-read label and any id of 0 or more gives
            // continue.
            btn_read_book.setText(chapter != null ? "继续阅读" : ((bookBean.getLastChapterId() != null ? bookBean.getLastChapterId().longValue() : -1L) < 0 ? "免费阅读" : "继续阅读"));
        }
        AppCompatButton btn_read_book2 = (AppCompatButton) getCachedView(ViewIds.btn_read_book);
        Intrinsics.checkExpressionValueIsNotNull((Object) btn_read_book2, "btn_read_book");
        ClickUtil.setDebouncedClickListener(btn_read_book2, new StoragePermissionClickListener(this));
        AppCompatButton btn_add_book_shelf3 = (AppCompatButton) getCachedView(ViewIds.btn_add_book_shelf);
        Intrinsics.checkExpressionValueIsNotNull((Object) btn_add_book_shelf3, "btn_add_book_shelf");
        ClickUtil.setDebouncedClickListener(btn_add_book_shelf3, new AddToShelfClickListener(this));
        bindBookInfo(bookBean);
    }

    @Override
    public void showTitle(String message) {
        ToastKt.showToast$default(message, null, 0, 3, null);
    }

    /**
     * The presenter delivers the share address here, and it opens the share dialog with that
     * address.
     */
    @Override
    public void showMessage(String url) {
        showShareDialog(url);
    }

    /**
     * Presenter callbacks check this before they touch the view.
     */
    @Override
    public boolean isAttached() {
        return ActivityStateKt.isFragmentAlive(this);
    }

    @Override
    public void showError(String error) {
        showShareDialog(null);
    }

    /**
     * Removing the skeleton and forgetting its handle makes repeat calls do nothing.
     */
    @Override
    public void hideLoading() {
        SkeletonScreen screen = skeletonScreen;
        if (screen != null) {
            screen.hide();
        }
        skeletonScreen = null;
    }

    @Override
    protected void onBookEvent(PageEvent event) {
        super.onBookEvent(event);
        Integer loadingState = event != null ? event.getPosition() : null;
        // Event code 1011 carries a book id; leave the page when it is this book.
        if (loadingState != null && loadingState.intValue() == 1011) {
            Object data = event.getData();
            CollBookBean it = bookBean;
            // The event data must equal this book's id boxed as a Long; an id boxed as any other
            // type never matches.
            if (Intrinsics.areEqual(data, it != null ? Long.valueOf(it.get_id()) : null)) {
                goBack();
            }
        }
    }

    /**
     * Returns the view with this id from the current view hierarchy and memoizes it in viewCache.
     * Before the view exists, or after it is gone, it returns null without caching anything. A
     * null result from findViewById is stored, but it is looked up again on the next call because
     * only non-null hits are reused.
     */
    public View getCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View it = getView();
            if (it == null) {
                return null;
            }
            view = it.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_book_detail, container, false);
    }

    /**
     * Must run before onViewCreated for the first fetch to happen, because a null presenter skips
     * it.
     */
    @Override
    public void attachView(BookDetailPresenter presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "presenter");
        this.presenter = presenter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setLightStatusBar(false);
    }

    /**
     * Each resume while attached asks the presenter for the detail again, passing true;
     * onViewCreated uses the default-argument form instead.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isAttached()) {
            BookDetailPresenter detailPresenter = presenter;
            if (detailPresenter != null) {
                detailPresenter.fetchBookDetail(true);
            }
        }
    }

    /**
     * Styles the toolbar and wires the recommendation adapter to recommendList with a binder and a
     * spacing decoration built from 3 and 15 dp. It then starts the first detail fetch, shows the
     * skeleton and requests an ad.
     */
    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);
        setStatusBarColor(getResources().getColor(R.color.book_detail_header_bg));
        setToolbarColor(getResources().getColor(R.color.book_detail_header_bg));
        // -1 is opaque white as an ARGB int.
        setTitleColor(-1);
        // The right-side toolbar action is the share icon, with the default empty text.
        setRightText("", R.drawable.bookshelf_details_share, new StartReadingClickListener(this));
        setCenterTitle("书籍简介");
        showBack(R.drawable.home_back_white);
        adapter = new MultiTypeAdapter();
        MultiTypeAdapter itemsAdapter = adapter;
        if (itemsAdapter != null) {
            itemsAdapter.setItems(recommendList);
        }
        MultiTypeAdapter binderAdapter = adapter;
        if (binderAdapter != null) {
            // Only CollBookBean has a registered binder, so recommendList may hold only that type.
            binderAdapter.register(CollBookBean.class, new BookDetailPaddingAdapter());
        }
        TextView group_title = (TextView) getCachedView(ViewIds.group_title);
        if (group_title != null) {
            group_title.setText("猜你喜欢");
        }
        RecyclerView recyclerView = (RecyclerView) getCachedView(ViewIds.recommend_recycler);
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
        RecyclerView recyclerView2 = (RecyclerView) getCachedView(ViewIds.recommend_recycler);
        if (recyclerView2 != null) {
            recyclerView2.addItemDecoration(new GridSpacingDecoration(3, DensityUtil.dp2px(15.0f), false));
        }
        BookDetailPresenter detailPresenter = presenter;
        if (detailPresenter != null) {
            BookDetailPresenter.fetchBookDetail(detailPresenter, false, 1, null);
        }
        BookDetailPresenter detailPresenter2 = presenter;
        if (detailPresenter2 != null) {
            detailPresenter2.clearDisposables();
        }
        showSkeleton();
        loadAd();
    }

    /**
     * Clears the cached views so that none are reused after their view hierarchy is destroyed.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    /**
     * Releases what outlives the view: it dismisses the share dialog, destroys the loaded ad view
     * and detaches the presenter.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ShareDialog dialog = this.shareDialog;
        if (dialog != null) {
            DialogUtils.dismissSafely(dialog);
        }
        NativeExpressADView ad = this.nativeExpressADView;
        if (ad != null) {
            ad.destroy();
        }
        BasePresenter basePresenter = presenter;
        if (basePresenter != null) {
            basePresenter.detach();
        }
    }

}
