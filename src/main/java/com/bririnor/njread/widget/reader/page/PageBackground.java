/*
 * Pairs each reading background with a page color resource and a border color resource.
 * PageLoader.draw uses NIGHT whenever night mode is on, whatever background is selected.
 */
package com.bririnor.njread.widget.reader.page;

import com.bririnor.njread.R;

/**
 * 阅读背景：页面颜色和色块边框颜色（均为颜色资源）
 */
public enum PageBackground {
    /**
     * ReadSettingManager stores these by ordinal, so reordering the constants changes which
     * background a saved setting maps to.
     */
    BG_0(R.color.nj_read_bg_0, R.color.nj_read_bg_liner),
    BG_1(R.color.nj_read_bg_1, R.color.nj_read_bg_liner),
    BG_2(R.color.nj_read_bg_2, R.color.nj_read_bg_liner),
    BG_3(R.color.nj_read_bg_3, R.color.nj_read_bg_liner),
    BG_4(R.color.nj_read_bg_4, R.color.nj_read_bg_liner),
    BG_5(R.color.nj_read_bg_5, R.color.nj_read_bg_liner),
    BG_6(R.color.nj_read_bg_6, R.color.nj_read_bg_liner),
    NIGHT(R.color.nj_read_bg_night, R.color.nj_read_bg_liner_night);

    private final int bgColor;
    private final int bgLinerColor;

    PageBackground(int bgColor, int bgLinerColor) {
        this.bgColor = bgColor;
        this.bgLinerColor = bgLinerColor;
    }

    public int getBgColor() {
        return bgColor;
    }

    public int getBgLinerColor() {
        return bgLinerColor;
    }
}
