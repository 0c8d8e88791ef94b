/*
 * Abstract presenter for the read-history screen, declaring the three loads its view triggers:
 * local history, the next page and a refresh.
 */
package com.bririnor.njread.ui.readHistory;

import com.bririnor.njread.ui.base.BasePresenter;

public abstract class ReadHistoryPresenter extends BasePresenter {
    
    public abstract void loadLocalHistory();
    
    public abstract void loadMore();
    
    public abstract void refresh();
}
