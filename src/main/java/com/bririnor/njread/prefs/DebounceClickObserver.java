/*
 * RxJava observer that calls the stored click listener with the stored view for each item it
 * receives; completion, errors and the subscription handle are ignored.
 */
package com.bririnor.njread.prefs;

import android.view.View;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class DebounceClickObserver implements Observer<Object> {


    final View.OnClickListener clickListener;

    final View view;

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Object t) {
        // The emitted item is discarded; the listener always gets the view given at construction.
        clickListener.onClick(view);
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    DebounceClickObserver(View.OnClickListener clickListener, View view) {
        this.clickListener = clickListener;
        this.view = view;
    }
}
