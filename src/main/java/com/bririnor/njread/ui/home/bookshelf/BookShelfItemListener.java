/*
 * Handles taps on shelf items in one of two modes, read from the fragment's item binder. Outside
 * select mode, a tap opens the book. If the fragment's update info marks the book as updated, the
 * presenter is asked to refresh it instead. In select mode, a tap toggles the book's selection. A
 * long press selects the book and turns select mode on, and both handlers report the selection
 * count on EventBus.
 */
package com.bririnor.njread.ui.home.bookshelf;

import android.support.v7.widget.RecyclerView;

import com.bririnor.njread.adapter.BookStoreAdapter;
import com.bririnor.njread.bean.BookUpdateBean;
import com.bririnor.njread.bean.CollBookBean;
import com.bririnor.njread.bean.PageEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * 书籍点击监听
 */
public final class BookShelfItemListener implements BookStoreAdapter.BookStoreListener {

    final BookShelfFragment fragment;

    BookShelfItemListener(BookShelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int p, CollBookBean itemData) {
        // While detached nothing happens: no navigation, no selection change and no event.
        if (!fragment.isAttached()) return;
        if (!BookShelfFragment.getItemBinder(fragment).isSelectMode()) {
            //判断是否更新
            HashMap updateInfos = BookShelfFragment.getUpdateInfos(fragment);
            if (updateInfos != null) {
                // The map is keyed by book id. A book with no entry counts as bookUpdate 0 and
                // opens normally.
                BookUpdateBean.GainUpdateInfo info = (BookUpdateBean.GainUpdateInfo) updateInfos.get(itemData.get_id());
                if ((info != null ? info.getBookUpdate() : 0) == 1) {
                    BookShelfPresenterBase presenter2;
                    // With no presenter the method still returns below, so the tap neither
                    // refreshes nor opens the book.
                    if ((presenter2 = BookShelfFragment.getPresenter(fragment)) != null) {
                        presenter2.showBookRefreshing(itemData.get_id());
                    }
                    return;
                }
            }
            BookShelfFragment.openBook(fragment, itemData.get_id());
        } else {
            // Tapping a selected book removes it and tapping an unselected one adds it. For
            // example, with A and B selected, tapping B leaves only A.
            if (BookShelfFragment.getItemBinder(fragment).getSelectedBooks().contains(itemData)) {
                BookShelfFragment.getItemBinder(fragment).getSelectedBooks().remove(itemData);
            } else {
                BookShelfFragment.getItemBinder(fragment).getSelectedBooks().add(itemData);
            }
            // The left action text and its listener are set again so they follow the new
            // selection.
            fragment.setLeftText(BookShelfFragment.getSelectAllText(fragment),
                    BookShelfFragment.getActionClickListener(fragment));
            RecyclerView.Adapter adapter = BookShelfFragment.getAdapter(fragment);
            if (adapter != null) {
                // Only row p is redrawn.
                adapter.notifyItemChanged(p);
            }

            // Event 2002 carries the new selection size, for example 1 after deselecting B above.
            EventBus.getDefault().post(new PageEvent(Integer.valueOf(2002),
                    Integer.valueOf(BookShelfFragment.getItemBinder(fragment).getSelectedBooks().size())));
        }
    }

    @Override
    public void onItemLongClick(int p, CollBookBean itemData) {
        if (!fragment.isAttached()) return;
        // A long press never deselects: an already selected book stays selected and the adapter is
        // not refreshed.
        if (!BookShelfFragment.getItemBinder(fragment).getSelectedBooks().contains(itemData)) {
            BookShelfFragment.getItemBinder(fragment).getSelectedBooks().add(itemData);
            RecyclerView.Adapter adapter;
            if ((adapter = BookShelfFragment.getAdapter(fragment)) != null) {
                adapter.notifyDataSetChanged();
            }
        }

        EventBus eventBus;
        PageEvent event;
        // The first long press enters select mode and posts 2001. Later long presses only post
        // 2002. Both carry the selection size, for example 1 after a first long press on an empty
        // selection.
        if (!BookShelfFragment.getItemBinder(fragment).isSelectMode()) {
            BookShelfFragment.getItemBinder(fragment).setSelectMode(true);
            // The add binder's enabled state follows select mode, which is true at this point.
            BookShelfFragment.getAddBinder(fragment).setEnabled(BookShelfFragment.getItemBinder(fragment).isSelectMode());
            eventBus = EventBus.getDefault();
            event = new PageEvent(Integer.valueOf(2001),
                    Integer.valueOf(BookShelfFragment.getItemBinder(fragment).getSelectedBooks().size()));
        } else {
            eventBus = EventBus.getDefault();
            event = new PageEvent(Integer.valueOf(2002),
                    Integer.valueOf(BookShelfFragment.getItemBinder(fragment).getSelectedBooks().size()));
        }
        eventBus.post(event);
    }
}
