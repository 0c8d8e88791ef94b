/*
 * Takes the list of books to add to the shelf automatically and passes a non-empty list to the
 * presenter, which fetches each book's details.
 */
package com.bririnor.njread.ui.home.bookshelf;

import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.AutomaticAddShelfBean;

import java.util.List;

/**
 * 自动加入书架的书籍回调
 */
public final class BookListCallback implements NJReadApi.ApiCallback<List<AutomaticAddShelfBean>> {

    final BookShelfPresenter presenter;

    BookListCallback(BookShelfPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * The failure it receives is ignored, so nothing is shown to the user.
     */
    @Override
    public void onSubscribe(ApiException throwable) {
    }

    @Override
    public void onSuccess(List<AutomaticAddShelfBean> localBooks) {
        // A null or empty list stops here, so no info requests are made.
        if (localBooks != null && (!localBooks.isEmpty())) {
            BookShelfPresenter.invokeFetchBookInfos(this.presenter, localBooks);
        }
    }

}
