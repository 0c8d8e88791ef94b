package com.bririnor.njread.ui.home.bookshelf;

/**
 * 书籍页刷新监听
 */
final class BookShelfRefreshListener implements com.scwang.smartrefresh.layout.d.d_2 {

    final BookShelfFragment fragment;

    BookShelfRefreshListener(BookShelfFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(com.scwang.smartrefresh.layout.a.j it) {
        BookShelfPresenterBase presenter = BookShelfFragment.getPresenter(fragment);

        if (presenter != null) {
            // Pull to refresh loads with sync on, so the server update check runs for a non-empty
            // shelf.
            presenter.getBookShelf(true);
        }
    }
}
