/*
 * Receives a book-list response for the sub-category screen. While the view is attached, it hides
 * the skeleton and forwards either the converted books or the error message, together with the
 * presenter's current page.
 */
package com.bririnor.njread.ui.home.category.sub;

import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.api.ApiException;
import com.bririnor.njread.api.NJReadApi;
import com.bririnor.njread.bean.BookBean;
import com.bririnor.njread.bean.CollBookBean;

import java.util.ArrayList;
import java.util.List;

public final class CategorySubLoadCallback implements NJReadApi.ApiCallback {
    final CategorySubPresenterImpl presenter;

    CategorySubLoadCallback(CategorySubPresenterImpl categorySubPresenterImpl) {
        this.presenter = categorySubPresenterImpl;
    }

    public void onSuccess(List<BookBean> books) {
        Presenter presenter = this.presenter.getView();
        if (presenter != null && presenter.isAttached()) {
            this.presenter.getView().hideSkeleton();
            CategorySubView view = this.presenter.getView();
            // The page is read when the response arrives, so it is the presenter's page at that
            // moment.
            int page = CategorySubPresenterImpl.getPage(this.presenter);
            List<CollBookBean> collBooks = null;
            // Each BookBean becomes a CollBookBean with its sub-category name as the category; a
            // null list stays null, which showBooks treats like an empty one.
            if (books != null) {
                List<CollBookBean> arrayList = new ArrayList<>(books.size());
                for (BookBean book : books) {
                    CollBookBean collBook = book.convertToCollBookBean();
                    collBook.setCategory(book.getSubCategoryName());
                    arrayList.add(collBook);
                }
                collBooks = arrayList;
            }
            view.showBooks(page, collBooks);
        }
    }
    
    @Override
    public void onSubscribe(ApiException throwable) {
        Presenter presenter = this.presenter.getView();
        if (presenter != null && presenter.isAttached()) {
            this.presenter.getView().hideSkeleton();
            CategorySubView view = this.presenter.getView();
            int page = CategorySubPresenterImpl.getPage(this.presenter);
            // An error reports the same page so the view ends the matching refresh or load-more.
            view.showError(page, throwable.getMessage());
        }
    }
    
    @Override
    public void onSuccess(Object data) {
        onSuccess((List) data);
    }
}
