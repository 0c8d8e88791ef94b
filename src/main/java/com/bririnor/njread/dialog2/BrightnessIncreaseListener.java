/*
 * Click handler that raises the manual brightness by one seek-bar step, moves the bar to match,
 * applies the level to the activity and saves it through the dialog's setting manager.
 */
package com.bririnor.njread.dialog2;

import android.view.View;
import android.widget.SeekBar;

import com.bririnor.njread.ViewIds;
import com.bririnor.njread.widget.setting.util.BrightnessUtils;

final class BrightnessIncreaseListener implements View.OnClickListener {

    final ReadSettingDialog owner;

    BrightnessIncreaseListener(ReadSettingDialog owner) {
        this.owner = owner;
    }

    @Override public final void onClick(View view) {
        SeekBar seekBar = (SeekBar) owner.findViewById(ViewIds.read_setting_sb_brightness);
        int progress = seekBar != null ? seekBar.getProgress() : 0;
        progress++;
        SeekBar seekBar1 = (SeekBar) owner.findViewById(ViewIds.read_setting_sb_brightness);
        // The upper bound is the bar's max: with max 100 and progress 100, the new value 101
        // exceeds it and the click is ignored. If the bar is not found the bound is 0, so the
        // increment from 0 to 1 is rejected.
        if (progress > (seekBar1 != null ? seekBar1.getMax() : 0)) {
            return;
        }
        SeekBar seekBar2 = (SeekBar) owner.findViewById(ViewIds.read_setting_sb_brightness);
        if (seekBar2 != null) {
            seekBar2.setProgress(progress);
        }
        BrightnessUtils.setBrightness(owner.getActivity(), progress);
        ReadSettingDialog.getSettingManager(owner).setBrightness(progress);
    }
}
