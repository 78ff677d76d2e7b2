/*
 * Shows a countdown as separate hour, minute and second boxes with two center labels, and reports
 * to a callback when it reaches zero. Callers chain the setters, each returning this, and then
 * call startCountDown. That call subscribes to RxHelper.countDown(time) and renders each emitted
 * value as remaining seconds. The single disposable ties the subscription to the view: it is
 * replaced on restart and disposed when the view leaves the window.
 */
package com.privetix.lgwietls.view

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.TimeUtils
import com.privetix.common.rx.RxHelper
import com.privetix.lgwietls.R
import com.privetix.lgwietls.callback.OnNormalCallBack
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class TimeCountDownView:RelativeLayout{
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr){
        initView()
    }
    constructor(context: Context) : this(context,null)
    constructor(context: Context, attrs: AttributeSet?) : this(context,attrs,0)


    private fun initView(){
        // The setters below look up tv_hour, tv_min, tv_sec, tv_text1 and tv_text2 in this
        // inflated layout, so it must contain all five.
        LayoutInflater.from(context).inflate(R.layout.layout_time_count_down,this)
    }

    /**
     * Count in seconds used by startCountDown; setTime overrides it and affects only countdowns
     * started afterward.
     */
    private var time=5201314

    /**
     *  设置时间（秒）
     */
    fun setTime(time:Int):TimeCountDownView{
        this.time=time
        return this
    }
    private var disposable: Disposable?=null
    /**
     *  开始倒计时
     */
    fun startCountDown(){
        // Each call disposes the previous subscription before starting another.
        disposable?.dispose()
        // setCallBack should be called before this so the zero tick reaches a listener; with no
        // callback, the zero value is ignored.
        RxHelper.countDown(time).subscribe(object : Observer<Int> {
            override fun onComplete() {

            }

            override fun onSubscribe(d: Disposable) {
                // Rx delivers onSubscribe before any onNext, which is why onNext can read
                // disposable with !!.
                disposable = d
            }

            override fun onNext(t: Int) {
                if (disposable!!.isDisposed) {
                    return
                }
                // Zero only fires the callback and leaves the boxes showing the previous value.
                if (t == 0) {
                    callBack?.onSuccess(true)
                } else {
                    findViewById<TextView>(R.id.tv_hour).text = getHour(t)
                    // Minutes and seconds come from t directly. For example, 3725 gives
                    // "02" and "05", while getHour gives "01".
                    findViewById<TextView>(R.id.tv_min).text = String.format("%02d", t % 3600 / 60)
                    findViewById<TextView>(R.id.tv_sec).text = String.format("%02d", t % 60)
                }
            }

            override fun onError(e: Throwable) {

            }

        })
    }
    private fun getHour(time: Int): String {
        // Integer division drops the minutes, so 7199 gives 1 and shows "01" while 36000 gives
        // "10". Hours of three or more digits are shown as they are.
        val hour = time / (60 * 60)
        return when {
            hour < 1 -> "00"
            hour<10 -> "0$hour"
            else -> hour.toString()

        }
    }


    private var callBack:OnNormalCallBack<Boolean>?=null
    fun setCallBack(callBack:OnNormalCallBack<Boolean>):TimeCountDownView{
        this.callBack=callBack
        return this
    }

    /**
     * 时间框框的背景色
     */
    fun setTimeBackGroundId(resourceId:Int):TimeCountDownView{
        findViewById<TextView>(R.id.tv_hour).setBackgroundResource(resourceId)
        findViewById<TextView>(R.id.tv_min).setBackgroundResource(resourceId)
        findViewById<TextView>(R.id.tv_sec).setBackgroundResource(resourceId)
        return this
    }

    /**
     * 时间框框的字体颜色
     * @param value Color id(isColor==true) or colorValue(isColor==false)
     */
    fun setTimeTextColor(value:Int,isColor:Boolean=true):TimeCountDownView{
        // With isColor true, value is a color resource id resolved through ContextCompat; with
        // false, it is used as an already resolved color int.
        val color=if (isColor) ContextCompat.getColor(context,value) else value
        findViewById<TextView>(R.id.tv_hour).setTextColor(color)
        findViewById<TextView>(R.id.tv_min).setTextColor(color)
        findViewById<TextView>(R.id.tv_sec).setTextColor(color)
        return this
    }

    /**
     * 时间框框的字体大小
     * @param value sp (isDp==false) or dp(isDp==true)
     */
    fun setTimeTextSize(value:Float,isDp:Boolean=true):TimeCountDownView{
        // In dp mode the value is converted to pixels and applied with COMPLEX_UNIT_PX; otherwise
        // the raw value is applied as sp, so 14 with isDp=false sets 14sp.
        var size=if (isDp) SizeUtils.dp2px(value).toFloat() else value
        findViewById<TextView>(R.id.tv_hour).setTextSize(if (isDp) TypedValue.COMPLEX_UNIT_PX else TypedValue.COMPLEX_UNIT_SP, size)
        findViewById<TextView>(R.id.tv_min).setTextSize(if (isDp) TypedValue.COMPLEX_UNIT_PX else TypedValue.COMPLEX_UNIT_SP, size)
        findViewById<TextView>(R.id.tv_sec).setTextSize(if (isDp) TypedValue.COMPLEX_UNIT_PX else TypedValue.COMPLEX_UNIT_SP, size)
        return this
    }


    /**
     * 修改中间文字
     */
    fun setCenterText(str1:String,str2:String):TimeCountDownView{
        findViewById<TextView>(R.id.tv_text1).text=str1
        findViewById<TextView>(R.id.tv_text2).text=str2
        return this
    }

    /**
     * 中间文字的字体颜色
     * @param value Color id(isColor==true) or colorValue(isColor==false)
     */
    fun setCenterTextColor(value:Int,isColor:Boolean=true):TimeCountDownView{
        // Same color rule as setTimeTextColor, applied to the two center labels.
        val color=if (isColor) ContextCompat.getColor(context,value) else value
        findViewById<TextView>(R.id.tv_text1).setTextColor(color)
        findViewById<TextView>(R.id.tv_text2).setTextColor(color)
        return this
    }

    /**
     * 中间文字的大小
     * @param value sp (isDp==false) or dp(isDp==true)
     */
    fun setCenterTextSize(value:Float,isDp:Boolean=true):TimeCountDownView{
        // Same unit rule as setTimeTextSize, applied to the two center labels.
        var size=if (isDp) SizeUtils.dp2px(value).toFloat() else value
        findViewById<TextView>(R.id.tv_text1).setTextSize(if (isDp) TypedValue.COMPLEX_UNIT_PX else TypedValue.COMPLEX_UNIT_SP, size)
        findViewById<TextView>(R.id.tv_text2).setTextSize(if (isDp) TypedValue.COMPLEX_UNIT_PX else TypedValue.COMPLEX_UNIT_SP, size)
        return this
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Disposing here stops onNext from touching the views or firing the callback after the
        // view is detached.
        if (disposable!=null&&!disposable!!.isDisposed){
            disposable!!.dispose()
        }
    }
}
