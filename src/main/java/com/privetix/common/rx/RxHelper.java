package com.privetix.common.rx;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Timers whose values arrive on the main thread, so subscribers can update views directly.
 */
public class RxHelper {

    /** Writing practice time, in seconds. */
    private static final int WRITE_TIME = 60 * 60;

    /**
     * Counts down once a second: time, time - 1, ... 0, the first value at once, then completes.
     */
    public static Observable<Integer> countDown(int time) {
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(time + 1)
                .map(tick -> time - tick.intValue())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The 60 minutes of a writing practice, counted down in seconds.
     */
    public static Observable<Integer> countDown() {
        return countDown(WRITE_TIME);
    }

    /**
     * Seconds passed since subscribing: 1, 2, 3 ... one a second, until disposed.
     */
    public static Observable<Long> time() {
        return Observable.interval(1, 1, TimeUnit.SECONDS)
                .map(tick -> tick + 1)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * One value after the given number of seconds.
     */
    public static Observable<Long> delay(int seconds) {
        return Observable.timer(seconds, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread());
    }
}
