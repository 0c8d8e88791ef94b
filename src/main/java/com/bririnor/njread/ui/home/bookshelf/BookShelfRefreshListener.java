/*
 * Pull-to-refresh listener: each refresh reloads the shelf with a server sync through the
 * fragment's presenter.
 */
package com.bririnor.njread.ui.home.bookshelf;

/**
 * 书籍页刷新监听
 */
final class BookShelfRefreshListener implements com.scwang.smart.refresh.layout.listener.OnRefreshListener {

    final BookShelfFragment fragment;

    BookShelfRefreshListener(BookShelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout it) {
        BookShelfPresenterBase presenter = BookShelfFragment.getPresenter(fragment);

        // With no presenter the refresh is dropped.
        if (presenter != null) {
            presenter.getBookShelf(true);
        }
    }
}
