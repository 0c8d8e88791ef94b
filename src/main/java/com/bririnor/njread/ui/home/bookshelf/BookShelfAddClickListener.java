/*
 * Click listener that posts a PageEvent with code 2003 on the default EventBus for every click,
 * whichever view was clicked.
 */
package com.bririnor.njread.ui.home.bookshelf;

import android.view.View;

import com.bririnor.njread.bean.PageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 书籍页添加点击监听
 */
final class BookShelfAddClickListener implements View.OnClickListener {

    /**
     * It holds no state, so one shared instance serves every view.
     */
    public static final BookShelfAddClickListener INSTANCE = new BookShelfAddClickListener();

    @Override
    public final void onClick(View it) {
        EventBus.getDefault().post(new PageEvent(Integer.valueOf(2003), null, 2, null));
    }
}
