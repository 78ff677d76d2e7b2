package com.privetix.factory.net.manager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * description:请求订阅的统一管理
 */
public class SubscriptionManager {
    private static final SubscriptionManager instance = new SubscriptionManager();

    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    private SubscriptionManager() {
    }

    public static SubscriptionManager getInstance() {
        return instance;
    }

    public synchronized void add(Disposable disposable) {
        compositeDisposable.add(disposable);
    }

    // A request that has ended is let go, so the manager keeps neither it nor the screen it called
    // back. An observer whose own onSubscribe registered nothing hands in null.
    public synchronized void remove(Disposable disposable) {
        if (disposable != null) {
            compositeDisposable.delete(disposable);
        }
    }
}
