package com.bririnor.njread.ui.newBook.sub;

import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.d.e_2;

public final class SubNewBookRefreshListener implements e_2
{
  final SubNewBookFragment fragment;

  @Override
  public void a(j refreshLayout) {
    // Restarts at page 1 before requesting.
    SubNewBookFragment.setPage(this.fragment, 1);
    refreshLayout.a(false);
    SubNewBookPresenter presenter = SubNewBookFragment.getPresenter(this.fragment);
    if (presenter != null) {
      presenter.loadPage(SubNewBookFragment.getPage(this.fragment));
    }

  }

  @Override
  public void b(j refreshLayout) {
    // The page is advanced before the request, so the request and its callback both carry the new
    // number.
    SubNewBookFragment.setPage(this.fragment, SubNewBookFragment.getPage(this.fragment) + 1);
    SubNewBookPresenter presenter = SubNewBookFragment.getPresenter(this.fragment);
    if (presenter != null) {
      presenter.loadPage(SubNewBookFragment.getPage(this.fragment));
    }

  }

  SubNewBookRefreshListener(SubNewBookFragment fragment) {
    super();
    this.fragment = fragment;
  }
}
