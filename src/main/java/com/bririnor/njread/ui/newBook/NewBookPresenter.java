/*
 * Gives the new-book view the channel id it was opened for.
 */
package com.bririnor.njread.ui.newBook;

import com.bririnor.njread.ui.base.Model;

public interface NewBookPresenter extends Model
{

  int getChannelId();
}
