/*
 * Seek-bar listener for manual brightness. The level is applied on every progress change, but it
 * is saved, and auto brightness is switched off, only when a drag ends.
 */
package com.bririnor.njread.dialog2;

import android.widget.CheckBox;
import android.widget.SeekBar;

import com.bririnor.njread.ViewIds;
import com.bririnor.njread.widget.setting.util.BrightnessUtils;

public final class BrightnessSeekListener implements SeekBar.OnSeekBarChangeListener {

    final ReadSettingDialog owner;

    BrightnessSeekListener(ReadSettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs on every progress change, including setProgress calls made by the step buttons; it
        // only changes the window brightness and saves nothing.
        BrightnessUtils.setBrightness(owner.getActivity(), progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar != null ? seekBar.getProgress() : 0;
        CheckBox autoBox = (CheckBox) owner.findViewById(ViewIds.read_setting_cb_brightness_auto);
        // A drag is a manual choice, so a checked auto box is cleared; setChecked(false) fires
        // whatever change listener the box has.
        if (autoBox != null && autoBox.isChecked()) {
            CheckBox autoBox1 = (CheckBox) owner.findViewById(ViewIds.read_setting_cb_brightness_auto);
            if (autoBox1 != null) {
                autoBox1.setChecked(false);
            }
        }
        // The level is applied again after the box is cleared, and this is the only place the
        // listener saves it.
        BrightnessUtils.setBrightness(owner.getActivity(), progress);
        ReadSettingDialog.getSettingManager(owner).setBrightness(progress);
    }
}
