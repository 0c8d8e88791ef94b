/*
 * Receives the parsed page list for a chapter and writes it into the owning PageLoader.
 * onSubscribe stores the Disposable there, onSuccess replaces its pages, and an error leaves the
 * previous pages in place.
 */
package com.bririnor.njread.widget.reader.page;

import java.util.List;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * 章节内容解析的观察者
 */
class PageListObserver implements SingleObserver<List<TextPage>> {

    final PageLoader owner;

    PageListObserver(PageLoader loader) {
        this.owner = loader;
    }

    @Override
    public void onSuccess(List<TextPage> pages) {
        this.owner.pages = pages;
    }

    @Override
    public void onError(Throwable e) {
        // 什么都不做
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.owner.disposable = d;
    }

}
