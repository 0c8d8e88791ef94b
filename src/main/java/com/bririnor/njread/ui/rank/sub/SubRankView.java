package com.bririnor.njread.ui.rank.sub;

import com.bririnor.njread.ui.base.Model;
import com.bririnor.njread.ui.base.Presenter;

/**
 * Its presenter type is Model, so any presenter can be set.
 */
public interface SubRankView extends Presenter<Model> {

}
