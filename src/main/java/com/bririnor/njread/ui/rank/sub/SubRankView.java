package com.bririnor.njread.ui.rank.sub;

import com.bririnor.njread.ui.base.Presenter;

/**
 * Its presenter type is Object, so any value can be set.
 */
public interface SubRankView extends Presenter<Object> {

}
