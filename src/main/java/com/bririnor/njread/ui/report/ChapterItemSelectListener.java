/*
 * Moves the single fault-type selection, held in ReportFragment's selectedIndex, when a row is
 * tapped. It clears the old item's flag, redraws that row, stores the new index, and enables the
 * submit button once any index is set. SubmitClickListener later reads the same index to choose
 * the fault it sends.
 */
package com.bririnor.njread.ui.report;

import android.widget.TextView;

import com.bririnor.njread.ViewIds;
import com.bririnor.njread.adapter.ChapterReportAdapter;
import com.bririnor.njread.bean.ChapterFault;

/**
 * 错误选择监听
 *
 */
public final class ChapterItemSelectListener implements ChapterReportAdapter.OnReportClickListener {
    ChapterItemSelectListener(final ReportFragment reportFragment) {
        this.fragment = reportFragment;
    }

    @Override
    public void onReportClick(final int index, final ChapterFault itemChapterFault) {
        // 点击的是哪项类型
        if (fragment.getSelectedIndex() != index) {
            // From -1 (nothing chosen) the new index is stored directly; otherwise it only changes
            // while the old index still lies inside the list. Example: with index 2 selected and
            // six items, tapping 5 unflags item 2, redraws row 2, and sets the index to 5.
            if (fragment.getSelectedIndex() >= 0) {
                if (fragment.getSelectedIndex() < fragment.getItems().size()) {
                    final Object oldSelectObj = fragment.getItems().get(fragment.getSelectedIndex());
                    if (oldSelectObj instanceof ChapterFault) {
                        // 取消之前选中的
                        ((ChapterFault) oldSelectObj).setSelectIndex(false);
                    }
                    fragment.getAdapter().notifyItemChanged(fragment.getSelectedIndex());
                    fragment.setSelectedIndex(index);
                }
            } else {
                fragment.setSelectedIndex(index);
            }
        }
        if (fragment.getSelectedIndex() != -1) {
            final TextView textView = (TextView) fragment.getCachedView(ViewIds.report_help_submit);
            textView.setEnabled(true);
            final TextView textView2 = (TextView) fragment.getCachedView(ViewIds.report_help_submit);
            textView2.setSelected(true);
        }
    }

    final ReportFragment fragment;
}
