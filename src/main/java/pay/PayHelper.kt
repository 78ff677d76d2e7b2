/*
 * Starts Alipay and WeChat payments. payGetOrderInfo asks the server for payment data for a
 * numeric order id. On the main thread it then passes the Alipay order string to payAli or the
 * WeChat parameters to payWeChat, depending on payType. In payAli the blocking PayTask runs on an
 * io thread. Its resultStatus is reduced to a boolean and delivered on the main thread, either as
 * an RxBus "PAY_EVENT" post or through PayResultCallBack.
 */
package pay

import android.text.TextUtils
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.alipay.sdk.app.PayTask
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ToastUtils
import com.privetix.factory.data.course.AliPayResult
import com.privetix.factory.data.course.WXPayBean
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.CourseHttpUtil
import com.privetix.wechat.pay.PayResult
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object PayHelper {
   /**
    * These codes are compared with payType in payGetOrderInfo. Any value other than PAY_ALIPAY
    * takes the WeChat path.
    */
   const val PAY_ALIPAY="1"
   const val  PAY_WECHAT="2"
    const val PAY_MITANG_VIDEO=1
    const val  PAY_MITANG_ACTIVE=2
    fun payAli(orderInfo:String,activity: AppCompatActivity){
        // The source emits one result map and never completes. subscribeOn below keeps this
        // blocking call off the main thread.
        Flowable.create<MutableMap<String,String>>({
            it.onNext(PayTask(activity).payV2(orderInfo,true))
        },BackpressureStrategy.BUFFER)
             .flatMap {
                 val payResult = PayResult(it)
                 android.util.Log.d("支付-支付宝", payResult.toString())
            // 判断resultStatus 为9000则代表支付成功
                 if (TextUtils.equals(payResult.resultStatus , "9000")) {
                     Flowable.just(true)
                 }else{
                     Flowable.just(false)
                 }
             }
             .subscribeOn(Schedulers.io())
             .observeOn(AndroidSchedulers.mainThread())
           .subscribe({
               // Success posts 0 and failure posts 2 under the "PAY_EVENT" tag, so subscribers
               // tell the outcomes apart by the integer.
               if(it){
                   RxBus.getDefault().post(0,"PAY_EVENT")
               }else{ //支付失败
                   RxBus.getDefault().post(2,"PAY_EVENT")
               }
           },{

           })
    }
    fun payAli(orderInfo:String,activity: AppCompatActivity,callBack: PayResultCallBack){
        Flowable.create<MutableMap<String,String>>({
            it.onNext(PayTask(activity).payV2(orderInfo,true))
        },BackpressureStrategy.BUFFER)
            .flatMap {
                val payResult = PayResult(it)
                android.util.Log.d("支付-支付宝", payResult.toString())
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(payResult.resultStatus , "9000")) {
                    Flowable.just(true)
                }else{
                    Flowable.just(false)
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                if(it){
                    callBack.onSuccess()
                }else{ //支付失败
                    callBack.onFail("支付失败")
                }
            },{
                callBack.onFail("支付失败")
            })
    }
    fun payWeChat(wxPayBean: WXPayBean, activity: AppCompatActivity){
        val api = WXAPIFactory.createWXAPI(activity,"YOUR_WECHAT_APP_ID");
        api.registerApp("YOUR_WECHAT_APP_ID")
        var req= PayReq()

            req.appId = wxPayBean.appid
            req.partnerId = wxPayBean.partnerid
            req.prepayId = wxPayBean.prepayid
            req.nonceStr = wxPayBean.noncestr
            req.timeStamp= wxPayBean.timestamp
            req.packageValue = wxPayBean.packageX
            req.sign = wxPayBean.sign
       // A false from sendReq is shown to the user as WeChat not being found. A true only means
       // the request was handed off; this method does not handle the payment outcome.
       var isSuccess= api.sendReq(req);
        if(!isSuccess){
            ToastUtils.showShort("未查找到微信应用")
        }
        Log.e("唤起支付", "payWeChat: $isSuccess" )
    }
   /**
    * A non-numeric orderId makes toInt throw inside the create block, which ends the stream with
    * an error.
    */
   fun payGetOrderInfo(orderId:String,payType:String,activity: AppCompatActivity){
        Flowable.create<AliPayResult>({
             if(payType== PAY_ALIPAY){
                 CourseHttpUtil.aliPay(orderId.toInt() ).subscribe(object : BaseObserver<AliPayResult>(){
                     override fun onSuccess(t: AliPayResult?) {
                         it.onNext(t!!)
                     }
                     override fun onError(e: Throwable) {
                         super.onError(e)
                         it.onError(e)
                     }
                 })
             }else{
                 // The WeChat branch also parses the response into AliPayResult. Its wxPayArr
                 // field carries the WeChat request parameters.
                 CourseHttpUtil.wxChatPay_e(orderId.toInt() ).subscribe(object : BaseObserver<AliPayResult>(){
                     override fun onSuccess(t: AliPayResult?) {
                         it.onNext(t!!)
                     }
                     override fun onError(e: Throwable) {
                         super.onError(e)
                         it.onError(e)
                     }
                 })
             }
       },BackpressureStrategy.BUFFER).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
          // Both branches share one result type. response holds the Alipay order string and
          // wxPayArr the WeChat parameters.
          if(payType== PAY_ALIPAY){
             this.payAli(it.response,activity)
             }else{
             this.payWeChat(it.wxPayArr,activity)
        }
       },{})
    }

}
