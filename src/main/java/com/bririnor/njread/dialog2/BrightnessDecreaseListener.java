/*
 * Click handler that lowers the manual brightness by one seek-bar step, moves the bar to match,
 * applies the level to the activity and saves it through the dialog's setting manager.
 */
package com.bririnor.njread.dialog2;

import android.view.View;
import android.widget.SeekBar;

import com.bririnor.njread.ViewIds;
import com.bririnor.njread.widget.setting.util.BrightnessUtils;

final class BrightnessDecreaseListener implements View.OnClickListener {

    final ReadSettingDialog owner;

    BrightnessDecreaseListener(ReadSettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        SeekBar seekBar = (SeekBar) owner.findViewById(ViewIds.read_setting_sb_brightness);
        int progress = seekBar != null ? seekBar.getProgress() : 0;
        // Decrement, then check: from progress 0 the new value -1 is rejected and nothing changes,
        // so 0 is the floor; a missing bar also reads as 0 and is rejected.
        if (--progress < 0) {
            return;
        }
        SeekBar seekBar1 = (SeekBar) owner.findViewById(ViewIds.read_setting_sb_brightness);
        if (seekBar1 != null) {
            seekBar1.setProgress(progress);
        }

        BrightnessUtils.setBrightness(owner.getActivity(), progress);
        ReadSettingDialog.getSettingManager(owner).setBrightness(progress);
    }
}
