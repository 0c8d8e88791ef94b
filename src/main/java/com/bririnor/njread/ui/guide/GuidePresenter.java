/*
 * Abstract presenter for the guide screen, adding nothing to BasePresenter.
 */
package com.bririnor.njread.ui.guide;

import com.bririnor.njread.ui.base.BasePresenter;

public abstract class GuidePresenter extends BasePresenter {
}
