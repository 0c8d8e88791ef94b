package com.bririnor.njread.ui.feedback;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.bririnor.njread.ViewIds;

public final class ContentTextWatcher implements TextWatcher {
    final FeedbackFragment fragment;

    ContentTextWatcher(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    /**
     * Shows the current length against 300; for example, 12 typed characters show "12/300".
     */
    @Override
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Empty text shows a count of zero. The counter view must exist, as it is used
        // without a null check.
        if (sequence != null) {
            TextView numberView = (TextView) this.fragment.getCachedView(ViewIds.me_help_content_number);
            numberView.setText(new StringBuilder().append(sequence != null ? sequence.length() : null).append("/300").toString());
        }
    }
}
