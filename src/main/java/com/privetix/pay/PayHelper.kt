/*
 * Starts an Alipay or WeChat payment for an order. payGetOrderInfo fetches the order data through
 * CourseHttpUtil on an io thread, using the Alipay request when payType is "1" and the WeChat
 * request otherwise. Back on the main thread, it passes the result's response string to payAli or
 * its wxPayArr to payWeChat. payAli runs PayTask.payV2 off the main thread and posts 0 or 2 on
 * RxBus under the "PAY_EVENT" tag. payWeChat posts nothing and only logs whether sendReq returned
 * true.
 */
package com.privetix.pay

import android.annotation.SuppressLint
import android.text.TextUtils
import android.util.Log

import com.alipay.sdk.app.PayTask
import com.blankj.rxbus.RxBus
import com.privetix.common.common.app.Activity
import com.privetix.factory.data.course.AliPayResult
import com.privetix.factory.data.course.WXPayBean
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.CourseHttpUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.FlowableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import pay.PayResult

object PayHelper {
    @SuppressLint("CheckResult")
    fun payAli(orderInfo: String, mActivity: Activity) {
        Flowable
                .create(FlowableOnSubscribe<Map<String, String>> {
                    // payV2 blocks until the Alipay flow returns, which is why it runs inside a
                    // Flowable subscribed on Schedulers.io().
                    val aliPay = PayTask((mActivity as android.app.Activity)).payV2(orderInfo, true)
                    it.onNext(aliPay)
                }, BackpressureStrategy.BUFFER).flatMap {
                    val aliResult = PayResult(it)
                    Log.d("支付-支付宝", aliResult.toString())
                    // Only a resultStatus exactly equal to "9000" gives true. Any other value,
                    // including null, gives false.
                    if (TextUtils.equals(aliResult.resultStatus, "9000")) {
                        Flowable.just(true)
                    }else{
                        Flowable.just(false)
                    }
                }

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (it){
                        // RxBus subscribers registered for "PAY_EVENT" get 0 after a true result
                        // and 2 after a false one.
                        RxBus.getDefault().post(0, "PAY_EVENT")
                    }else{
                        RxBus.getDefault().post(2, "PAY_EVENT")
                    }
                }, {
                    // errors are ignored
                })
    }

    fun payWeChat(wxPayBean: WXPayBean, mActivity: Activity) {
        val appId = "YOUR_WX_APP_ID"
        val iwxapi = WXAPIFactory.createWXAPI(mActivity, appId);
        // The app id is registered with the WeChat API before any request is sent through it.
        iwxapi.registerApp(appId)


        val payReq = PayReq()
        // Every PayReq field, appId included, comes from the server-supplied bean rather than the
        // local appId used for registration.
        payReq.appId = wxPayBean.appid
        payReq.partnerId = wxPayBean.partnerid
        payReq.prepayId = wxPayBean.prepayid
        payReq.nonceStr = wxPayBean.noncestr
        payReq.timeStamp = wxPayBean.timestamp
        payReq.packageValue = wxPayBean.packageX
        payReq.sign = wxPayBean.sign
        // sendReq's Boolean is only logged and does not change the flow.
        val b = iwxapi.sendReq(payReq)
        Log.e("唤起支付","payWeChat: $b")
    }

    @SuppressLint("CheckResult")
    fun payGetOrderInfo(orderId: String, payType: String, mActivity: Activity) {
        Flowable
                .create(
                        FlowableOnSubscribe<AliPayResult> {
                            // This choice must match the payType check in the subscriber below, so
                            // that an Alipay result is never handed to the WeChat path.
                            if (payType == "1") {
                                CourseHttpUtil.aliPay(orderId.toInt())
                                        .subscribe(object : BaseObserver<AliPayResult>() {
                                            override fun onError(e: Throwable) {
                                                super.onError(e)
                                                // Request errors go to the outer emitter, so they
                                                // reach the error consumer rather than the payment
                                                // branch.
                                                it.onError(e)
                                            }
                                            override fun onSuccess(t: AliPayResult?) {
                                                // A successful request emits one item and does not
                                                // complete the outer Flowable.
                                                it.onNext(t!!)

                                            }
                                        })
                            } else {
                                CourseHttpUtil.wxChatPay_e(orderId.toInt())
                                        .subscribe(object : BaseObserver<AliPayResult>() {
                                            override fun onError(e: Throwable) {
                                                super.onError(e)
                                                it.onError(e)
                                            }
                                            override fun onSuccess(t: AliPayResult?) {
                                                it.onNext(t!!)
                                            }
                                        })
                            }
                        }, BackpressureStrategy.BUFFER
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    if (payType == "1") {
                        payAli(it.response, mActivity)
                    } else {
                        // wxPayArr is read from the same AliPayResult type the WeChat request
                        // returns.
                        payWeChat(it.wxPayArr, mActivity)
                    }
                }, {
                    // errors are ignored
                })
    }

}
