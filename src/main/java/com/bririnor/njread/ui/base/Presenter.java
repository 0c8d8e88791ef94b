/*
 * Contract for attaching a Model-bounded view and asking whether one is attached.
 */
package com.bririnor.njread.ui.base;

public interface Presenter<T extends Model> {

    void attachView(T model);

    boolean isAttached();
}
