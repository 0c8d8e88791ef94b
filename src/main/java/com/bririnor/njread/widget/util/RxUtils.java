/*
 * The method's signature matches SingleTransformer.apply, so it can be passed to compose as
 * RxUtils::applySchedulers. Upstream work then runs on the io scheduler and results arrive on the
 * Android main thread.
 */
package com.bririnor.njread.widget.util;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 异步调度工具类
 */
public class RxUtils {

    /**
     * 为上游指定订阅和观察所用的调度器。
     */
    public static <T> SingleSource<T> applySchedulers(Single<T> upstream) {
        return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
