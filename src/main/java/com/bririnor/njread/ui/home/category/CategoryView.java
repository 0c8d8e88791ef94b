/*
 * View contract for the category screen: the presenter hands it either the loaded categories or an
 * error message.
 */
package com.bririnor.njread.ui.home.category;

import com.bririnor.njread.ui.base.Presenter;
import com.bririnor.njread.bean.CategoryItem;

import java.util.List;

public interface CategoryView extends Presenter<CategoryPresenter> {
    void showCategories(List<CategoryItem> datas);
    
    void showError(String errorMsg);
}
