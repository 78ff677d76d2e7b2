/*
 * Shows orders in two tabs, paid and pending, each an OrderFragment built with a different status
 * argument. It also subscribes to the RxBus tag "PAY_EVENT", which carries an Int result. A value
 * of 0 opens a success dialog whose OK button starts BaiduActivity. Every value is logged, and 1
 * is logged a second time.
 */
package com.privetix.lgwietls.my.activity

import android.util.Log

import com.blankj.rxbus.RxBus
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.lgwietls.R
import com.privetix.lgwietls.activity.common.BaiduActivity
import com.privetix.lgwietls.base.BaseTabActivity
import com.privetix.lgwietls.my.fragment.OrderFragment
import com.privetix.lgwietls.view.dialog.PaySuccessDialog
import com.privetix.lgwietls.view.listener.onClickDialogListener

/**
 * describe:我的订单
 */


class MyOrderActivity : BaseTabActivity<BaseContract.Presenter>() {
    override fun initWidget() {
        super.initWidget()
        setTabLayout(findViewById(R.id.tabLayout))
        setViewPager(findViewById(R.id.viewPager))


        // Tab order follows list order: argument 3 is labelled "已支付" and argument 1 "待支付".
        initViewPager(mutableListOf(OrderFragment.newInstance(3), OrderFragment.newInstance(1)), mutableListOf("已支付", "待支付"))


        // Only posts on the exact tag "PAY_EVENT" with an Int payload reach this callback,
        // registered with this activity as subscriber.
        RxBus.getDefault().subscribe(this,"PAY_EVENT",object :RxBus.Callback<Int>() {
            override fun onEvent(t: Int?) {
                Log.e("支付结果","onEvent: $t")
                // A null value, or any value other than 0, 1 or 2, matches no branch and is only
                // logged by the line above.
                when(t) {
                    0->{showSuccessDialog()}

                    2->{

                    }

                    1->{ //微信支付失败
                        Log.e("微信支付失败","onEvent: $t")
                    }
                }
            }
        })
    }

    override fun initToolbar() {
        super.initToolbar()
        tv_title.text = "我的订单"


    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_my_order_layout
    }


    /**
     * 成功弹框
     */
    fun showSuccessDialog() {
        // A new dialog is created for each success event and added to supportFragmentManager under
        // the tag "success".
        val successDialog = PaySuccessDialog()
        successDialog.clickListener = object : onClickDialogListener {
            override fun clickOk(desc: String) {
                // The desc argument is not used; OK always starts BaiduActivity from this
                // activity.
                BaiduActivity.start(this@MyOrderActivity)
            }

            override fun clickCancel() {
            }


        }
        successDialog.show(supportFragmentManager, "success")
    }

}
