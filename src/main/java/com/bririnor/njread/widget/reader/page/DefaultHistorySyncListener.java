/*
 * Listener for reading-history sync. An error and a finish both post the same event code 2007 on
 * PageEvent's shared sender, and a start posts nothing.
 */
package com.bririnor.njread.widget.reader.page;

import com.bririnor.njread.bean.PageEvent;

/**
 * 默认的HistorySyncListener
 */
public final class DefaultHistorySyncListener implements LocalPageLoader.HistorySyncListener {

    DefaultHistorySyncListener() {
    }

    @Override
    public void onSyncError() {
        PageEvent.Sender.post$default(PageEvent.sender, 2007, null, 2, null);
    }

    @Override
    public void onSyncFinished() {
        PageEvent.Sender.post$default(PageEvent.sender, 2007, null, 2, null);
    }

    @Override
    public void onSyncStart() {
    }
}
