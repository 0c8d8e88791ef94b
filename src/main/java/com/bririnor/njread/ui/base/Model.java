/*
 * Empty marker interface; BasePresenter implements it and Presenter's type bound uses it.
 */
package com.bririnor.njread.ui.base;

public interface Model {

}
