/*
 * Draws the report screen and implements ReportView for the presenter. onViewCreated sets up the
 * toolbar, disables submit, fills the chapter title, wires the fault list adapter and both
 * listeners, then asks the presenter to load items. The listeners share its selectedIndex, item
 * list and adapter through package-level accessors. Every view lookup goes through getCachedView,
 * a per-id cache emptied in onDestroyView.
 */
package com.bririnor.njread.ui.report;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bririnor.njread.R;
import com.bririnor.njread.ViewIds;
import com.bririnor.njread.adapter.ChapterReportAdapter;
import com.bririnor.njread.ui.base.ToolbarFragment;
import com.bririnor.njread.bean.ChapterFault;
import com.bririnor.njread.dialog.ActivityStateKt;
import com.bririnor.njread.dialog.ToastKt;
import com.bririnor.njread.widget.reader.page.ChapterItem;

import java.util.HashMap;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

/**
 * 报错Fragment
 *
 */
public final class ReportFragment extends ToolbarFragment implements ReportView {
    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void showMessage(final String message) {
        if (message != null) {
            ToastKt.showToast$default(message, null, 0, 3, null);
        }
    }

    @Override
    public void showItems(final List<ChapterFault> items) {
        // A null or empty result is ignored, so whatever the list held before stays on screen.
        if (items != null&&!items.isEmpty()) {
            this.items.clear();
            this.items.addAll(items);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showErrorMessage(final String message) {
        if (message != null) {
            ToastKt.showToast$default(message, null, 0, 3, null);
        }
    }

    @Override
    public void showSubmitSuccess(final String message) {
        // A null server message falls back to a fixed thank-you text; either way the screen then
        // closes.
        if (message == null) {
            ToastKt.showToast$default("反馈成功，我们会尽快处理~", null, 0, 3, null);
        } else {
            ToastKt.showToast$default(message, null, 0, 3, null);
        }
        goBack();
    }

    @Override
    public void attachView(final ReportPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isAttached() {
        return ActivityStateKt.isFragmentAlive(this);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_report, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed layout; clearing them makes the next lookup search
        // the new view tree.
        this.clearViewCache();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setCenterTitle("阅读报错");
        showBack();
        // Submit stays disabled until ChapterItemSelectListener records a selection.
        final TextView textView = (TextView) getCachedView(ViewIds.report_help_submit);
        textView.setEnabled(false);
        final TextView textView2 = (TextView) getCachedView(ViewIds.report_help_submit);
        textView2.setSelected(false);
        final TextView tvChapterName = (TextView) getCachedView(ViewIds.report_chapter_title);
        if (tvChapterName != null) {
            // clearDisposables returns the chapter the presenter was built with, so the title is
            // empty when the presenter or its chapter is null.
            final ChapterItem chapter = this.presenter != null ? this.presenter.clearDisposables() : null;
            tvChapterName.setText((CharSequence) (chapter != null ? chapter.getTitle() : null));
        }
        this.adapter.register(ChapterFault.class, new ChapterReportAdapter(new ChapterItemSelectListener(this)));
        // The adapter holds this same Items list, so showItems can refill it in place and only
        // needs to notify.
        this.adapter.setItems(this.items);
        final RecyclerView selectContent = (RecyclerView) getCachedView(ViewIds.report_select_content);
        if (selectContent != null) {
            selectContent.setAdapter(this.adapter);
        }
        final TextView submitButton = (TextView) getCachedView(ViewIds.report_help_submit);
        if (submitButton != null) {
            submitButton.setOnClickListener(new SubmitClickListener(this));
        }
        final EditText reportHelpContent = (EditText) getCachedView(ViewIds.report_help_content);
        if (reportHelpContent != null) {
            reportHelpContent.addTextChangedListener(new ContentTextWatcher(this));
        }
        // Loading comes last, so the adapter and listeners are in place before any result is
        // shown.
        if (this.presenter != null) {
            this.presenter.loadItems();
        }
    }

    public View getCachedView(final int id) {
        // The map is created lazily on the first lookup.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cachedView = (View) this.viewCache.get(id);
        if (cachedView == null) {
            View view = this.getView();
            // Before the view exists or after it is gone, null is returned and nothing is cached.
            if (view == null) {
                return null;
            }
            cachedView = view.findViewById(id);
            // A missing id stores null, which the next call treats as a miss and searches again.
            this.viewCache.put(id, cachedView);
        }
        return cachedView;
    }


    public ReportFragment() {
        // -1 means no fault type is selected; both listeners test against it.
        this.selectedIndex = -1;
    }

    final MultiTypeAdapter getAdapter() {
        return this.adapter;
    }

    final void setSelectedIndex(final int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    final Items getItems() {
        return this.items;
    }

    final ReportPresenter getPresenter() {
        return this.presenter;
    }

    final int getSelectedIndex() {
        return this.selectedIndex;
    }

    private final MultiTypeAdapter adapter = new MultiTypeAdapter();
    private final Items items = new Items();

    /**
     * Index into items of the chosen fault type, shared with the select and submit listeners.
     */
    private int selectedIndex;
    private ReportPresenter presenter;

    private HashMap viewCache;
}
