/*
 * Adds page loading to BasePresenter for the sub new-book list.
 */
package com.bririnor.njread.ui.newBook.sub;

import com.bririnor.njread.ui.base.BasePresenter;

public abstract class SubNewBookPresenter extends BasePresenter
{
  public abstract void loadPage(int page);
}
