/*
 * Content observer for system brightness settings that acts only while the reader's setting dialog
 * reports auto brightness. The changed URI is compared with three URIs held by the fragment. Only
 * the manual-value case and the auto-adjust case change the activity's brightness; every other
 * case just logs.
 */
package com.bririnor.njread.ui.detail.book.reader2;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

import com.bririnor.njread.dialog2.ReadSettingDialog;
import com.bririnor.njread.widget.setting.util.BrightnessUtils;
import com.orhanobut.logger.Logger;

import java.util.Objects;

public final class BrightnessObserver extends ContentObserver {

    final ReadFragment fragment;

    BrightnessObserver(ReadFragment fragment, Handler handler) {
        super(handler);
        this.fragment = fragment;
    }

    @Override
    public void onChange(boolean selfChange) {
        // The one-argument callback goes through the two-argument form with a null URI. A null URI
        // matches none of the fragment's URIs unless one of them is also null, so it lands in the
        // log-only branch.
        onChange(selfChange, null);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        super.onChange(selfChange);
        // Changes this observer reports about itself are ignored.
        if (!selfChange) {
            ReadSettingDialog dialog = ReadFragment.getSettingDialog(fragment);
            if (dialog != null) {
                boolean isAutoBrightness = dialog.isAutoBrightness();
                if (isAutoBrightness) {
                    if (Objects.equals(ReadFragment.getBrightnessModeUri(fragment), uri)) {
                        Logger.d("亮度模式改变", new Object[0]);
                    } else if (Objects.equals(ReadFragment.getBrightnessUri(fragment), uri) && !BrightnessUtils.isAutoBrightness(fragment.getActivity())) {
                        Logger.d("亮度模式为手动模式 值改变");
                        BrightnessUtils.setBrightness(fragment.getActivity(), BrightnessUtils.getScreenBrightness(fragment.getActivity()));
                    } else if (Objects.equals(ReadFragment.getBrightnessAdjUri(fragment), uri) && BrightnessUtils.isAutoBrightness(fragment.getActivity())) {
                        Logger.d("亮度模式为自动模式 值改变");
                        BrightnessUtils.enableAutoBrightness(fragment.getActivity());
                    } else {
                        Logger.d("亮度调整 其他", new Object[0]);
                    }
                }
            }
        }
    }
}
