/*
 * Wraps the MiTang server calls made through CourseHttpUtil: creating an order, paying that order
 * by Alipay or WeChat, and spending MiTang on content. Order creation and MiTang spending report
 * back through LiveData (mOrderId, mPayMiTangReuslt or errorData), so callers observe those. The
 * two payment methods instead hand the server reply straight to PayHelper. Each call acts only in
 * onSuccess, and only when the body is non-null.
 */
package com.privetix.lgwietls.my.mitang.viewmodel

import androidx.lifecycle.MutableLiveData
import com.privetix.base.network.error.ErrorResult
import com.privetix.base.viewmodel.BaseViewModel
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.course.AliPayResult
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.CourseHttpUtil
import com.privetix.lgwietls.my.mitang.MiTangOrderActivity
import pay.PayHelper
import pay.PayResultCallBack

class MiTangViewModel : BaseViewModel() {

    /**
     * Set only by createOrderId, and only when the reply succeeds.
     */
    var mOrderId = MutableLiveData<Int>()

    /**
     * Receives every non-null reply from payByMitang, whether it succeeded or failed; the observer
     * decides what to do using isSuccess and code.
     */
    var mPayMiTangReuslt = MutableLiveData<BaseResult<Any>>()


    //创建订单
    fun createOrderId(money: Int) {
        CourseHttpUtil.createMitangOrderId(money).subscribe(object : BaseObserver<BaseResult<Int>>() {
            override fun onSuccess(t: BaseResult<Int>?) {
                t?.apply {
                    if (isSuccess()) {
                        // postValue works from any thread; if several values are posted before
                        // dispatch, observers see only the last one.
                        mOrderId.postValue(data)
                    } else {
                        errorData.postValue(ErrorResult(code, message))
                    }
                }
            }
        })
    }

    /**
     * 阿里支付
     * @param activity MiTangOrderActivity
     * @param param PayResultCallBack
     */
    fun toAPli(
        orderId: Int,
        activity: MiTangOrderActivity,
        param: PayResultCallBack
    ) {
        // Only the response field of the reply reaches PayHelper.payAli, together with the
        // activity.
        CourseHttpUtil.payMiTangByAli(orderId).subscribe(object : BaseObserver<AliPayResult>() {
            override fun onSuccess(t: AliPayResult?) {
                t?.apply {
                    PayHelper.payAli(response, activity)
                }
            }
        })
    }

    fun toWecaht(
        orderId: Int,
        activity: MiTangOrderActivity
    ) {
        // The reply is parsed as AliPayResult here too, and its wxPayArr field goes to
        // PayHelper.payWeChat.
        CourseHttpUtil.payMiTangByWechat(orderId).subscribe(object : BaseObserver<AliPayResult>() {
            override fun onSuccess(t: AliPayResult?) {
                t?.apply {
                    PayHelper.payWeChat(wxPayArr, activity)
                }
            }
        })
    }

    fun payByMitang(
        id: Int,
        contentId: Int,
        type: Int,
        name: String,
        phone: String
    ) {
        CourseHttpUtil.payByMiTang(id, contentId, type, name, phone).subscribe(object : BaseObserver<BaseResult<Any>>() {
            override fun onSuccess(t: BaseResult<Any>?) {
                t?.apply {
                    mPayMiTangReuslt.postValue(this)
                }
            }
        })
    }
}
