/*
 * View contract for the guide screen; it adds nothing to Presenter.
 */
package com.bririnor.njread.ui.guide;

import com.bririnor.njread.ui.base.Presenter;

public interface GuideView extends Presenter<GuidePresenter> {
}
