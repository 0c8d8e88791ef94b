package com.bririnor.njread.ui.home.bookstore;

import com.scwang.smartrefresh.layout.a.j;

/**
 * a() refreshes from page 1; b() loads the page after the current one.
 */
public final class RefreshListener implements com.scwang.smartrefresh.layout.d.e_2 {
    final BookstoreFragment bookstore;

    RefreshListener(BookstoreFragment bookstoreFragment) {
        this.bookstore = bookstoreFragment;
    }

    @Override
    public void a(j jVar) {
        // Page returns to 1 so later load-more calls count on from there.
        BookstoreFragment.access$setPage$p(this.bookstore, 1);
        BookstorePresenter access$getPresenter$p = BookstoreFragment.access$getPresenter$p(this.bookstore);
        if (access$getPresenter$p != null) {
            access$getPresenter$p.loadPage(BookstoreFragment.access$getPage$p(this.bookstore));
        }
        jVar.a(false);
    }

    @Override
    public void b(j jVar) {
        BookstoreFragment bookstoreFragment = this.bookstore;
        // The page is raised before the request, so a fragment on page 3 asks for page 4.
        BookstoreFragment.access$setPage$p(bookstoreFragment, BookstoreFragment.access$getPage$p(bookstoreFragment) + 1);
        BookstorePresenter access$getPresenter$p = BookstoreFragment.access$getPresenter$p(this.bookstore);
        if (access$getPresenter$p != null) {
            access$getPresenter$p.loadPage(BookstoreFragment.access$getPage$p(this.bookstore));
        }
    }
}
