/*
 * The user enters an amount and gets a preview of the resulting count. On pay, the view model is
 * asked for an order id. The observer in createObserver then starts payment on the route chosen in
 * payWayView. Payment results come either from the PayResultCallBack or as codes posted on RxBus
 * under "PAY_EVENT". Both paths end in the same success or failure dialogs.
 */
package com.privetix.lgwietls.my.mitang

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ToastUtils
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.lgwietls.R
import com.privetix.lgwietls.databinding.ActivityMitangOrderBinding
import com.privetix.lgwietls.my.mitang.viewmodel.MiTangViewModel
import com.privetix.lgwietls.view.dialog.CommonTextTipDialog
import com.privetix.lgwietls.view.listener.onClickDialogListener
import com.privetix.mvvm.app.ext.initTitle
import pay.PayResultCallBack

class MiTangOrderActivity : BaseActivity<MiTangViewModel, ActivityMitangOrderBinding>() {

    override fun getLayoutId(): Int = R.layout.activity_mitang_order


    override fun initView(savedInstanceState: Bundle?) {
        initTitle(mViewBind.includeTitle.titleToolbar, "充值蜜糖")
        mViewBind.etNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Empty input returns early, so clearing the field leaves the last preview text in
                // place.
                if (TextUtils.isEmpty(p0)) {
                    return
                }
                // Each entered unit counts as 100: typing 5 shows 500.
                mViewBind.tvChargeNumber.text = ("充值蜜糖数：" + p0.toString().toInt() * 100 + "蜜糖")
            }

        })
        mViewBind.tvPayBtn.setOnClickListener {
            // Guards the parse below, which would throw on an empty string.
            if (TextUtils.isEmpty(mViewBind.etNumber.text.toString())) {
                ToastUtils.showShort("请输入充值金额")
                return@setOnClickListener
            }
            // Sends the amount as typed, not the ×100 count shown in the preview.
            mViewModel.createOrderId(mViewBind.etNumber.text.toString().toInt())
        }
    }

    override fun initData() {
        // Handles results posted under "PAY_EVENT": 0 shows success, 2 shows a failure, and 1
        // shows a cancel message. Other codes and null are ignored.
        RxBus.getDefault().subscribe(this, "PAY_EVENT", object : RxBus.Callback<Int>() {
            override fun onEvent(t: Int?) {
                Log.e("支付结果", "onEvent: " + t)
                when (t) {
                    0 -> {
                        showSuccessDialog()
                    }
                    2 -> {
                        showFailDialog("支付失败")

                    }
                    1 -> {
                        showFailDialog("您取消了支付")
                        Log.e("微信支付失败", "onEvent: " + t)

                    }
                }

            }
        })
    }


    override fun createObserver() {
        // Each new order id starts one payment, so the flow runs again whenever mOrderId emits.
        mViewModel.mOrderId.observe(this, {
            // "1" takes the callback route. Any other value calls toWecaht, which gets no
            // callback, so its outcome is only shown through the PAY_EVENT handler above.
            if (mViewBind.payWayView.payWay == "1") {
                mViewModel.toAPli(it, this, object : PayResultCallBack {
                    override fun onSuccess() {
                        showSuccessDialog()
                    }

                    override fun onFail(message: String) {
                        showFailDialog(message)
                    }

                })
            } else {
                mViewModel.toWecaht(it, this)
            }

        })

    }

    /**
     * The left button maps to clickCancel and closes the activity. clickOk has no action here, so
     * the right button keeps the user on this screen.
     */
    fun showSuccessDialog() {
        val dialog = CommonTextTipDialog(this, object : onClickDialogListener {
            override fun clickCancel() {
                finish()
            }

            override fun clickOk(value: String?) {
            }

        })
        dialog.leftText = "知道了"
        dialog.rightText = "继续充值"
        dialog.tipConent = "充值成功"
        dialog.showPop()
    }

    /**
     * Uses the same layout as the success dialog with the given message. Leaving through the left
     * button finishes the activity.
     */
    fun showFailDialog(tip: String) {
        val dialog = CommonTextTipDialog(this, object : onClickDialogListener {
            override fun clickCancel() {
                finish()
            }

            override fun clickOk(value: String?) {
            }

        })
        dialog.leftText = "退出"
        dialog.rightText = "继续充值"
        dialog.tipConent = tip
        dialog.showPop()
    }
}
