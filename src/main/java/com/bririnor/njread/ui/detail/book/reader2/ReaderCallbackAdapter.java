package com.bririnor.njread.ui.detail.book.reader2;

import com.bririnor.njread.adapter.ReadMoreAdapter;

// 定义一个回调函数
public final class ReaderCallbackAdapter implements ReadMoreAdapter.ReadMoreListener {
    final ReadFragment fragment;

    ReaderCallbackAdapter(ReadFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Type flag 0 (share) closes the menus and opens the share dialog; every other flag is
     * ignored.
     */
    @Override
    public void onTypeClick(int readTypeFlag) {
        if (readTypeFlag == 0) {
            ReadFragment.toggleMenusOf(fragment, true);
            ReadFragment.showShareDialogOf(fragment);
        }
    }
}
