/*
 * Binds a NewBookView to a channel id. Construction is the whole setup: the presenter stores both
 * values and then attaches itself to the view.
 */
package com.bririnor.njread.ui.newBook;

import com.bririnor.njread.ui.base.Presenter;

public final class NewBookPresenterImpl implements NewBookPresenter
{

  private final NewBookView view;

  private final int channelId;

  @Override
  public int getChannelId()
  {
    return this.channelId;
  }

  public NewBookPresenterImpl(NewBookView view, int channelId) {
    super();

    this.view = view;
    this.channelId = channelId;

    // A null view is tolerated; the presenter is then simply never attached.
    Presenter attachedView = this.view;
    if (attachedView != null) {
      attachedView.attachView(this);
    }

  }

}
