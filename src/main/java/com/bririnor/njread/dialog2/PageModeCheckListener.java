/*
 * Maps the checked button of the page-mode radio group to a PageMode and applies it through the
 * dialog's PageLoader.
 */
package com.bririnor.njread.dialog2;

import android.widget.RadioGroup;

import com.bririnor.njread.R;
import com.bririnor.njread.widget.reader.page.PageMode;

final class PageModeCheckListener
        implements RadioGroup.OnCheckedChangeListener {
    PageModeCheckListener(ReadSettingDialog readSettingDialog) {
        dialog = readSettingDialog;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup,
                                       int checkedId) {
        PageMode pageModeMode;
        switch (checkedId) {
            case R.id.read_setting_rb_scroll:
                pageModeMode = PageMode.SCROLL;
                break;
            case R.id.read_setting_rb_slide:
                pageModeMode = PageMode.SLIDE;
                break;
            // Every other id falls through to SIMULATION, including the simulation button and the
            // -1 that RadioGroup reports when the group is cleared.
            default:
                pageModeMode = PageMode.SIMULATION;
                break;
        }
        dialog.getPageLoader().setPageMode(pageModeMode);
    }

    final ReadSettingDialog dialog;
}
