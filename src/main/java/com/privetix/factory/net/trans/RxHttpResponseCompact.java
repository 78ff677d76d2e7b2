/*
 * Provides three RxJava transformers that turn a stream of server responses into either ordinary
 * items or ApiException errors. Each one runs the upstream work on the IO scheduler and delivers
 * results on the Android main thread. compactOldResult and compactResult inspect a BaseResult
 * directly, while compact works on any type by reading "code" from the object's Gson JSON. A code
 * of 5 clears the stored session through Account.setLogout; compact also posts true on the RxBus
 * "LOGIN_OUT" tag.
 */
package com.privetix.factory.net.trans;

import android.text.TextUtils;

import com.blankj.rxbus.RxBus;
import com.privetix.common.utils.JsonUtil;
import com.privetix.common.utils.LogUtil;
import com.privetix.factory.base.BaseResult;
import com.privetix.factory.net.exception.ApiException;
import com.privetix.factory.persistence.Account;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * description:请求数据转换器
 */
public class RxHttpResponseCompact {

    //统一线程处理
    public static <T extends BaseResult> ObservableTransformer<T, T> compactOldResult() {
        // A success passes through. A failure whose code is neither 0 nor 5 also passes through as
        // a normal item, so subscribers must check the code themselves; for example, code 3
        // reaches onNext. Only code 0 or 5 becomes an ApiException error, and code 5 logs out
        // first. Any exception thrown while checking is turned into onError.
        return baseResultObservable -> baseResultObservable.<T>flatMap(baseResult ->  Observable.create(baseDataObservableEmitter -> {
            try {
                if (baseResult.isSuccess()) {
                    baseDataObservableEmitter.onNext(baseResult);
                    baseDataObservableEmitter.onComplete();
                }else {
                    if(baseResult.getCode()!=0&&baseResult.getCode()!=5){
                        baseDataObservableEmitter.onNext(baseResult);
                        baseDataObservableEmitter.onComplete();
                    }else {
                        if (baseResult.getCode()==5) {
                            Account.setLogout();
                        }
                        baseDataObservableEmitter.onError(new ApiException(baseResult.getCode(), baseResult.getMessage()));
                    }
                }
            } catch (Exception e) {
                baseDataObservableEmitter.onError(e);
            }
        })).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }



    //统一线程处理
    public static <T> ObservableTransformer<T, T> compact() {
        // Serializes obj to JSON and reads its "code" field. Codes 0 and 1 emit the object. Code 5
        // logs out, broadcasts on the RxBus "LOGIN_OUT" tag and errors with a fixed message. Any
        // other code errors with the JSON's "message" field; for example, code 2 gives
        // ApiException(2, message).
        return baseResultObservable -> baseResultObservable.<T>flatMap(obj ->  Observable.create(baseDataObservableEmitter -> {
            try {
                String json = JsonUtil.GsonString(obj);
                int code = JsonUtil.getIntValue(json,"code");
                if (code==0||code==1) {
                    baseDataObservableEmitter.onNext(obj);
                }else {
                    if (code==5) {
                        LogUtil.logI("登录","登录失效");
                        Account.setLogout();
                        RxBus.getDefault().post(true, "LOGIN_OUT");
                        baseDataObservableEmitter.onError(new ApiException(code, "登录失效"));
                    }else {
                        String message = JsonUtil.getStringValue(json,"message");
                        baseDataObservableEmitter.onError(new ApiException(code, message));
                    }

                }
                // Runs after both branches, but once onError has fired the emitter is already
                // terminated and this call has no effect.
                baseDataObservableEmitter.onComplete();
            } catch (Exception e) {
                // If serialization or field reading throws, the object is passed on unchanged
                // instead of failing the stream.
                baseDataObservableEmitter.onNext(obj);
                baseDataObservableEmitter.onComplete();
            }
        })).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    //统一线程处理
    public static <T> ObservableTransformer<BaseResult<T>, BaseResult<T>> compactResult() {
        // Unlike compactOldResult, every non-success becomes an error here. A success is
        // re-emitted as a single item. A failure with an empty message has "暂无数据" written into
        // baseResult itself before the ApiException is built from it.
        return baseResultObservable -> baseResultObservable.<BaseResult<T>>flatMap(baseResult -> {
            if (baseResult.isSuccess()) {
                return Observable.create(baseDataObservableEmitter -> {
                    try {
                        baseDataObservableEmitter.onNext(baseResult);
                        baseDataObservableEmitter.onComplete();
                    } catch (Exception e) {
                        e.printStackTrace();
                        baseDataObservableEmitter.onError(e);
                    }
                });
            } else {
                if(TextUtils.isEmpty(baseResult.getMessage())){
                    baseResult.setMessage("暂无数据");
                }
                return Observable.error(new ApiException(baseResult.getCode(), baseResult.getMessage()));
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }
}
