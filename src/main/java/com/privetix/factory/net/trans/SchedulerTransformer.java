/*
 * Used with compose, this subscribes the upstream on the io scheduler and delivers results on the
 * Android main thread, so callbacks can touch views.
 */
package com.privetix.factory.net.trans;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * description:统一线程处理，请求在 io 线程，结果回到主线程
 */
public class SchedulerTransformer<T> implements ObservableTransformer<T, T> {
    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // The subscribeOn nearest the source wins, so an upstream that already chose a scheduler
        // keeps it.
        return upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
