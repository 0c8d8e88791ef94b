/*
 * A fixed table from PageMode ordinal to a small case number, filled once in the static
 * initializer.
 */
package com.bririnor.njread.dialog2;

import com.bririnor.njread.widget.reader.page.PageMode;

/**
 * Ordinal lookup table for switching over {@link PageMode}.
 */
public final class ReaderModeMapping {

    /**
     * Only three entries are set: SIMULATION 1, SCROLL 2, SLIDE 3. Any other mode stays 0, so a
     * switch over these case numbers takes its default branch.
     */
    public static final int[] $SwitchMap$com$bririnor$njread$widget$reader$page$PageMode = new int[PageMode.values().length];

    static {
        $SwitchMap$com$bririnor$njread$widget$reader$page$PageMode[PageMode.SIMULATION.ordinal()] = 1;
        $SwitchMap$com$bririnor$njread$widget$reader$page$PageMode[PageMode.SCROLL.ordinal()] = 2;
        $SwitchMap$com$bririnor$njread$widget$reader$page$PageMode[PageMode.SLIDE.ordinal()] = 3;
    }
}
