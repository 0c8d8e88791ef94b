/*
 * Contract the presenter uses to push results to the screen: showHistoryPage for a remote page
 * together with its page number, and showLocalHistory for the full local list.
 */
package com.bririnor.njread.ui.readHistory;

public interface ReadHistoryView extends com.bririnor.njread.ui.base.Presenter<com.bririnor.njread.ui.readHistory.ReadHistoryPresenter> {
    
    void showHistoryPage(java.util.List<com.bririnor.njread.bean.CollBookBean> collBooks, int page);
    
    void showLocalHistory(java.util.List<com.bririnor.njread.bean.CollBookBean> list);
}
