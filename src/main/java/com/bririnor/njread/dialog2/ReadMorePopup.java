/*
 * Drop-down popup under an anchor view that lists two menu rows, share and book details, in a
 * RecyclerView backed by a MultiType adapter. The constructor inflates the layout, registers
 * ReadMoreBean rows to a ReadMoreAdapter built with an AddShelfResultListener, attaches
 * ReadMoreTypeSelector as the class linker, and binds the items list to the adapter once. Each
 * show call stores the book and listener, picks day or night drawables, refills that same list and
 * refreshes the adapter. The static getters give those helper classes access to the popup's
 * private book, items and listener.
 */
package com.bririnor.njread.dialog2;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.bean.ReadMoreBean;
import com.bririnor.njread.adapter.ReadMoreAdapter;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;
import me.drakeet.multitype.OneToManyEndpoint;
import me.drakeet.multitype.OneToManyFlow;

/**
 * 阅读界面 更多弹窗
 */
public final class ReadMorePopup extends PopupWindow {

    private final Activity activity;
    private final View anchorView;

    /**
     * book and listener stay null until show is first called.
     */
    private CollBookBean book;
    /**
     * Created once and passed to the adapter; show clears and refills this same instance instead
     * of replacing it, so the adapter keeps seeing the current rows.
     */
    private Items items;
    private MultiTypeAdapter adapter;
    private ReadMoreAdapter.ReadMoreListener listener;

    public ReadMorePopup(Activity context, View view) {
        super(context);
        activity = context;
        anchorView = view;
        items = new Items();

        View contentView = LayoutInflater.from(activity).inflate(R.layout.dialog_read_more, null);
        setContentView(contentView);
        setFocusable(true);
        setTouchable(true);
        // With no popup background drawable and a transparent content view, only the drawable that
        // show sets on the recycler is visible.
        setBackgroundDrawable(null);
        getContentView().setBackgroundColor(ContextCompat.getColor(activity, android.R.color.transparent));
        adapter = new MultiTypeAdapter();

        OneToManyFlow binderPool = adapter.register(ReadMoreBean.class);
        if (binderPool != null) {
            OneToManyEndpoint adapterHelper = binderPool.to(new ReadMoreAdapter(new AddShelfResultListener(this)));
            if (adapterHelper != null) {
                // The class linker chooses the binder for each item and also sets that row's
                // divider flag.
                adapterHelper.withClassLinker(new ReadMoreTypeSelector<Object>(this));
            }
        }
        if (adapter != null) {
            adapter.setItems(items);
        }

        RecyclerView recyclerView = getContentView().findViewById(ViewIds.read_more_recycler);
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Static accessors let ReadMoreTypeSelector and the add-shelf listener read private state; the
     * book and listener are null before show.
     */
    public static final CollBookBean getBook(ReadMorePopup popup) {
        return popup.book;
    }

    public static final Items getItems(ReadMorePopup popup) {
        return popup.items;
    }

    public static final ReadMoreAdapter.ReadMoreListener getListener(ReadMorePopup popup) {
        return popup.listener;
    }

    public final Activity getActivity() {
        return activity;
    }

    public final void show(boolean isNight, CollBookBean book, ReadMoreAdapter.ReadMoreListener listener) {
        // The popup appears first and is filled afterwards; the notifyDataSetChanged at the end
        // redraws the visible rows.
        super.showAsDropDown(anchorView, 0, 0);
        this.book = book;
        this.listener = listener;
        ViewGroup recycler = getContentView().findViewById(ViewIds.read_more_recycler);
        // Night mode uses the more2 drawables and day mode the more1 ones; the same choice picks
        // the icons below.
        recycler.setBackground(ContextCompat.getDrawable(activity,
                isNight ? R.drawable.bookshelf_content_more2_bottom : R.drawable.bookshelf_content_more1_bottom));

        items.clear();
        int sharedId = isNight ? R.drawable.bookshelf_content_more2_share : R.drawable.bookshelf_content_more1_share;
        int detailId = isNight ? R.drawable.bookshelf_content_more2_introduce : R.drawable.bookshelf_content_more1_introduce;
        // The last argument differs per row, 0 for share and 1 for details. The rows are rebuilt
        // on each show, so the night flag always matches the current call.
        items.add(new ReadMoreBean(sharedId, "分享本书", false,isNight, 0));
        items.add(new ReadMoreBean(detailId, "书籍详情", false,isNight, 1));
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
