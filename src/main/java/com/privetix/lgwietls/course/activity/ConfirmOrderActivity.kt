/*
 * Collects a buyer's name, phone and WeChat ID for a course order, creates the order on the server
 * and passes the order id to PayHelper to start payment with the selected pay way. The course id
 * and price come from intent extras in initBefore. Tapping pay checks the three fields. It then
 * either submits a new order through subOrder or, if an order exists and no field has changed,
 * reopens payment for that order. Any edit made after an order exists sets isChangeInFo, which
 * forces a fresh order on the next tap. Payment results arrive on the RxBus "PAY_EVENT" tag
 * subscribed in initData and open a success or failure dialog.
 */
package com.privetix.lgwietls.course.activity

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.rxbus.RxBus
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.LGWToastUtils
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.course.WXPayBean
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.CourseHttpUtil
import com.privetix.factory.net.exception.ResponseThrowable
import com.privetix.factory.persistence.Account
import com.privetix.lgwietls.R
import com.privetix.lgwietls.activity.common.BaiduActivity
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.view.PayWayView
import com.privetix.lgwietls.view.dialog.PayFailDialog
import com.privetix.lgwietls.view.dialog.PaySuccessDialog
import com.privetix.lgwietls.view.listener.onClickDialogListener
import com.umeng.analytics.MobclickAgent

import io.reactivex.disposables.Disposable

import pay.PayHelper

/**
 * Acts as the click listener for the pay button and the text watcher for all three fields, so
 * onClick and onTextChanged share commitOrderId and isChangeInFo.
 */
class ConfirmOrderActivity : BaseActivity<BaseContract.Presenter>(), View.OnClickListener, TextWatcher {

    //Autowired 标志该注解修饰的字段是从路由表获取值的。需要使用ARouter.getInstance().inject(this) 方法注入

    @JvmField
    @Autowired(name = "id")
    var orderData = ""

    @JvmField
    @Autowired
    var price = ""
    var aliPayRes = ""
    /**
     * Server order id set by subOrder, where -1 means no order yet; showSuccessDialog resets it to
     * -1 so the next purchase creates a new order.
     */
    var commitOrderId = -1
    /**
     * Set by onTextChanged once an order exists; onClick clears it just before submitting a
     * replacement order.
     */
    var isChangeInFo = false
    var mPayBean: WXPayBean? = null

    override fun initBefore() {
        super.initBefore()
        // Reads the extras straight from the intent, replacing any injected value, so price is set
        // before initWidget displays it.
        orderData = intent.getStringExtra("id").toString()

        price = intent.getStringExtra("price").toString()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_confirm_order_layout
    }

    override fun initWidget() {
        super.initWidget()

        tv_title.text = "确认订单"

        // A price extra of "99" displays as ￥99.
        findViewById<TextView>(R.id.tvPayPriceNum).text = "￥${price}"

        findViewById<TextView>(R.id.tvPayBtn).setOnClickListener(this)

        setEtListener()

    }

    private fun setEtListener() {
        findViewById<EditText>(R.id.etPayName).addTextChangedListener(this)
        findViewById<EditText>(R.id.etPayPhone).addTextChangedListener(this)
        findViewById<EditText>(R.id.etPayWechat).addTextChangedListener(this)
    }

    fun showSuccessDialog() {
        // Posts to "NOTIFY_COURSE_INDEX" before the dialog shows; clearing commitOrderId stops a
        // later tap from reusing the paid order.
        RxBus.getDefault().post(true, "NOTIFY_COURSE_INDEX")
        commitOrderId = -1
        PaySuccessDialog().apply {
            setPayDialoListener(object : onClickDialogListener {
                override fun clickCancel() {
                    finish()
                }

                override fun clickOk(value: String?) {
                    BaiduActivity.start(this@ConfirmOrderActivity)
                }
            })
        }.also {
            // commitAllowingStateLoss lets the dialog be added even when the payment result
            // arrives after the activity's state was saved.
            supportFragmentManager.beginTransaction().add(it, "success").commitAllowingStateLoss()
        }
    }

    fun showFailDialog() {
        PayFailDialog(object : onClickDialogListener {
            override fun clickCancel() {

            }

            override fun clickOk(value: String?) {
                // Retry only re-pays an existing order, using the pay way selected now, which can
                // differ from the one the order was created with.
                if (commitOrderId != -1) {
                    PayHelper.payGetOrderInfo(
                        commitOrderId.toString(),
                        findViewById<PayWayView>(R.id.payWayView).payWay, this@ConfirmOrderActivity
                    )
                }
            }

        }).also {
            supportFragmentManager.beginTransaction().add(it, "fail").commitAllowingStateLoss()
        }
    }

    override fun initData() {
        super.initData()
        // Result codes are 0 paid, 1 not paid (logged as cancelled) and 2 failed; any other value
        // does nothing.
        RxBus.getDefault().subscribe(this, "PAY_EVENT", object : RxBus.Callback<Int>() {
            override fun onEvent(t: Int?) {
                Log.e("支付结果", "onEvent: $t")
                when (t) {
                    0 -> {//已支付
                        // Pay way "1" is reported to analytics as Alipay and any other value as
                        // WeChat.
                        MobclickAgent.onEventObject(this@ConfirmOrderActivity, "um-course-detail-pay-ok", mapOf("orderId" to commitOrderId, "payWay" to if (findViewById<PayWayView>(R.id.payWayView).payWay == "1") "支付宝" else "微信", "payPrice" to price.toString()))
                        showSuccessDialog()
                    }
                    1 -> {//未支付
                        Log.e("微信支付失败", "onEvent: $t")
                        MobclickAgent.onEventObject(this@ConfirmOrderActivity, "um-course-detail-pay-fail", mapOf("orderId" to commitOrderId, "failMessage" to "取消支付"))
                        showFailDialog()
                    }
                    2 -> {//失败
                        MobclickAgent.onEventObject(this@ConfirmOrderActivity, "um-course-detail-pay-fail", mapOf("orderId" to commitOrderId, "failMessage" to "支付失败"))
                        showFailDialog()
                    }
                    else -> {

                    }
                }
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvPayBtn -> {
                // The nested with blocks only bind the three trimmed inputs; checks run name,
                // phone, WeChat, and the first empty one shows a toast and stops.
                with(findViewById<EditText>(R.id.etPayName).text.toString().trim()) {
                    val trim = this
                    with(findViewById<EditText>(R.id.etPayPhone).text.toString().trim()) {
                        val tel = this
                        with(findViewById<EditText>(R.id.etPayWechat).text.toString().trim()) {
                            val wx = this
                            if (trim.isEmpty()) {
                                LGWToastUtils.showShort("请先填写姓名")
                                return
                            }
                            if (tel.isEmpty()) {
                                LGWToastUtils.showShort("请先填写手机号")
                                return
                            }
                            if (wx.isEmpty()) {
                                LGWToastUtils.showShort("请先填写微信号")
                                return
                            }

                            // Reuses the existing order so repeated taps create no duplicates;
                            // after a cancelled payment with unchanged fields, tapping again calls
                            // justOpenPay with the same id.
                            if (commitOrderId != -1 && !isChangeInFo) {//已经创建过订单 并且 信息未修改
                                justOpenPay()
                                return
                            }
                            isChangeInFo = false
                            // toInt throws NumberFormatException if the view reports a non-numeric
                            // pay way.
                            subOrder(findViewById<PayWayView>(R.id.payWayView).payWay.toInt(), trim, tel, wx)
                        }
                    }
                }
            }
        }
    }


    private fun subOrder(payType: Int, name: String, phone: String, wx: String) {
        // On success the server returns code 1 with the new order id in data; other codes show the
        // server's message.
        CourseHttpUtil.subOrder(orderData, name, phone, wx, payType, 12, Account.getUid()).subscribe(object : BaseObserver<BaseResult<Int>>() {
            public override fun onSubscribe(d: Disposable) {
                super.onSubscribe(d)
                // The loading indicator shown here is hidden in both onSuccess and onFail.
                showLoading("订单生成中")
            }

            override fun onSuccess(t: BaseResult<Int>?) {
                hideLoading()
                t?.let {
                    if (t.code == 1) {//创建订单成功
                        // Stored before payment starts so retries, analytics events and
                        // justOpenPay all use this id.
                        commitOrderId = t.data as Int
                        MobclickAgent.onEventObject(this@ConfirmOrderActivity, "um-course-detail-preorder", mapOf("orderId" to commitOrderId, "payWay" to if (payType == 1) "支付宝" else "微信", "payPrice" to price.toString()))
                        PayHelper.payGetOrderInfo(t.data.toString(), payType.toString(), this@ConfirmOrderActivity)
                    } else {

                        LGWToastUtils.showShort(t.message)
                    }
                } ?: LGWToastUtils.showShort("订单生成失败")
            }

            override fun onFail(responseThrowable: ResponseThrowable?) {
                super.onFail(responseThrowable)
                hideLoading()
                LGWToastUtils.showShort("订单生成失败")
            }
        })

    }


    private fun justOpenPay() {
        PayHelper.payGetOrderInfo(commitOrderId.toString(), findViewById<PayWayView>(R.id.payWayView).payWay, this)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Edits before an order exists are ignored, because onClick submits a new order in that
        // case anyway.
        if (commitOrderId != -1) {
            isChangeInFo = true
            Log.e("信息变化了 ", "$s")
        }

    }

    override fun afterTextChanged(s: Editable?) = Unit

}
