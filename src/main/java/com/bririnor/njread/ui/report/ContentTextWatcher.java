/*
 * Keeps the character counter under the report text box in step with the input. ReportFragment
 * registers it on the content field, and only onTextChanged does any work, writing the current
 * length over a fixed 200 into the counter view.
 */
package com.bririnor.njread.ui.report;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.bririnor.njread.ViewIds;

/**
 * 输入框状态监听
 *
 */
public final class ContentTextWatcher implements TextWatcher {
    ContentTextWatcher(final ReportFragment reportFragment) {
        this.fragment = reportFragment;
    }

    @Override
    public void afterTextChanged(final Editable s) {
    }

    @Override
    public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
    }

    @Override
    public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
        // Every text change redraws the counter; for example, 17 characters shows "17/200".
        if (s != null) {
            final TextView textView = (TextView) fragment.getCachedView(ViewIds.report_help_content_number);
            // The 200 is only part of the displayed label; nothing here limits the input length.
            textView.setText((s != null ? Integer.valueOf(s.length()) : null) + "/200");
        }
    }

    final ReportFragment fragment;
}
