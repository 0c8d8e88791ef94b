/*
 * Applies a brightness level and stores the auto-brightness flag whenever the auto-brightness
 * checkbox of the reading settings dialog changes.
 */
package com.bririnor.njread.dialog2;

import android.app.Activity;
import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.bririnor.njread.ViewIds;
import com.bririnor.njread.widget.setting.util.BrightnessUtils;

final class AutoBrightnessListener implements CompoundButton.OnCheckedChangeListener {

    final ReadSettingDialog owner;

    AutoBrightnessListener(ReadSettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Activity activity;
        int brightness;
        if (isChecked) {
            activity = owner.getActivity();
            // When checked, the level comes from BrightnessUtils.getScreenBrightness rather than
            // from the seek bar.
            brightness = BrightnessUtils.getScreenBrightness(owner.getActivity());
        } else {
            activity = owner.getActivity();
            SeekBar seekBar = (SeekBar) owner.findViewById(ViewIds.read_setting_sb_brightness);
            // When unchecked, the manual level is the brightness seek bar's progress; if the bar
            // is not found the level is 0.
            brightness = seekBar != null ? seekBar.getProgress() : 0;
        }
        BrightnessUtils.setBrightness(activity, brightness);
        // The flag is saved after the level is applied, in both branches.
        ReadSettingDialog.getSettingManager(owner).setAutoBrightness(isChecked);
    }
}
