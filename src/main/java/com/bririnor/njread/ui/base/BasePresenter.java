/*
 * Base presenter that collects Rx subscriptions in a lazily created CompositeDisposable and
 * disposes them all on detach.
 */
package com.bririnor.njread.ui.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePresenter implements Model {

    private CompositeDisposable disposables;

    public void onStart() {
    }

    private void clearDisposables() {
        if (this.disposables != null) {
            // clear disposes the current subscriptions but keeps the container usable, so
            // addDisposable still works after detach.
            this.disposables.clear();
        }
    }

    public final void addDisposable(Disposable subscription) {
        if (this.disposables == null) {
            this.disposables = new CompositeDisposable();
        }

        if (this.disposables != null) {
            this.disposables.add(subscription);
        }

    }

    public void detach() {
        this.clearDisposables();
    }
}
