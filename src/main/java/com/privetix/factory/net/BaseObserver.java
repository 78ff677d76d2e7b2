/*
 * Observer base that ties each request to SubscriptionManager and drives a loading indicator
 * through RxBus tags. onSubscribe registers the disposable and posts SHOW_LOADING. onNext and
 * onComplete post HIDE_LOADING, and onComplete and onError unregister the disposable. Values go to
 * the subclass's onSuccess; errors are converted by ExceptionHandle and passed to onFail, which by
 * default shows a toast.
 */
package com.privetix.factory.net;

import android.content.Context;

import com.blankj.rxbus.RxBus;
import com.privetix.common.utils.LGWToastUtils;
import com.privetix.factory.net.exception.ExceptionHandle;
import com.privetix.factory.net.exception.ResponseThrowable;
import com.privetix.factory.net.manager.SubscriptionManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import net.qiujuer.genius.kit.handler.Run;
import net.qiujuer.genius.kit.handler.runable.Action;

public abstract class BaseObserver<T> implements Observer<T> {

    private Context context;
    /**
     * Set in onSubscribe and used later so completion or error can remove this subscription from
     * the manager.
     */
    private Disposable disposable;

    public BaseObserver() {
    }

    public BaseObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onComplete() {
        SubscriptionManager.getInstance().remove(disposable);
        // HIDE_LOADING is also posted in onNext, so a request that emits one value posts it twice.
        RxBus.getDefault().post("加载中...", "HIDE_LOADING");
        onFinish();
    }

    @Override
    public void onNext(T value) {
        RxBus.getDefault().post("加载中...", "HIDE_LOADING");
        onSuccess(value);
    }

    @Override
    public void onError(final Throwable e) {
        // Unregistering happens right away on the calling thread, but hiding the indicator and
        // onFail run later on the UI thread via Run.onUiAsync.
        e.printStackTrace();
        SubscriptionManager.getInstance().remove(disposable);

        Run.onUiAsync(new Action() {
            @Override
            public void call() {
                RxBus.getDefault().post("加载中...", "HIDE_LOADING");
                onFail(ExceptionHandle.handleException(e));
            }
        });
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Registers the disposable for central disposal until the request ends, then requests the
        // loading indicator via the SHOW_LOADING tag.
        disposable = d;
        SubscriptionManager.getInstance().add(d);
        RxBus.getDefault().post("加载中...", "SHOW_LOADING");
    }

    /**
     * Called once per emitted value, after HIDE_LOADING has been posted.
     */
    protected abstract void onSuccess(T t);

    /**
     * 请求失败
     *
     * @param e 异常信息
     */
    public void onFail(ResponseThrowable e) {
        // Falls back to a fixed network-error text when getMessage() returns null; otherwise the
        // toast shows the exception's message field.
        String value = e.getMessage() == null ? "网络错误" : e.message;
        LGWToastUtils.showShort(value);
    }

    /**
     * Private and empty, so subclasses cannot hook completion through it.
     */
    private void onFinish() {

    }
}
