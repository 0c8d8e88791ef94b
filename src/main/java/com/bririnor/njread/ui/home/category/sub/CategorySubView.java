/*
 * View contract that the sub-category callback drives: books or an error for a given page, and
 * hiding the loading skeleton.
 */
package com.bririnor.njread.ui.home.category.sub;

import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.bean.CollBookBean;

import java.util.List;

public interface CategorySubView extends Presenter<CategorySubPresenter> {
    void showBooks(int page, List<CollBookBean> datas);
    
    void showError(int page, String errorMsg);
    
    void hideSkeleton();
}
